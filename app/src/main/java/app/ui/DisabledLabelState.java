/*
 * FlagState with a label and an enabled flag fixed to false.
 */
package app.ui;

public final class DisabledLabelState extends FlagState {
    public final String label;

    public DisabledLabelState(String label) {
        super(false);
        this.label = label;
    }
}
