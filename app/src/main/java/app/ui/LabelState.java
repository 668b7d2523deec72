/*
 * FlagState that pairs a label with an enabled flag chosen by the caller.
 */
package app.ui;

public final class LabelState extends FlagState {
    public final String label;

    public LabelState(String label, boolean isEnabled) {
        super(isEnabled);
        this.label = label;
    }
}
