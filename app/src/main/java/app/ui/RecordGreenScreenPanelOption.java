/*
 * Abstract record option that keeps the int id each subclass passes to its constructor.
 */
package app.ui;

public abstract class RecordGreenScreenPanelOption extends RecordOptionBase {

    public final int stringResId;

    public RecordGreenScreenPanelOption(int stringResId) {
        this.stringResId = stringResId;
    }
}
