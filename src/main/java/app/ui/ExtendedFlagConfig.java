/*
 * ClearScreenAnimation whose first constructor argument is always true; only the second comes from
 * the caller.
 */
package app.ui;

public final class ExtendedFlagConfig extends ClearScreenAnimation {
    public ExtendedFlagConfig(boolean flag) {
        super(true, flag);
    }
}
