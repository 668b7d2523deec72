/*
 * FlagState holding a name, with its enabled flag always false.
 */
package app.ui;

public final class DisabledNamedState extends FlagState {
    public final String name;

    public DisabledNamedState(String name) {
        super(false);
        this.name = name;
    }
}
