/*
 * Sets the switch cell's checked state to the inverse of the hidden flag given at construction,
 * ignoring the accepted value. The update runs inside a begin/end trace section.
 */
package app.ui;

public final class HideAccountSwitchConsumer<T> implements Consumer2 {
    public final boolean hidden;
    public final SwitchCell3 viewModel;

    @Override // app.ui.Consumer2
    public final void accept(Object obj) {
        TraceLogger.begin("HideAccountViewModel@f700.hideOrUnHideAccountFromSwitch$2$2");
        boolean z = !this.hidden;
        viewModel.setChecked(z);
        TraceLogger.end("HideAccountViewModel@f700.hideOrUnHideAccountFromSwitch$2$2");
    }

    public HideAccountSwitchConsumer(SwitchCell3 switchCell3, boolean z) {
        this.viewModel = switchCell3;
        this.hidden = z;
    }
}
