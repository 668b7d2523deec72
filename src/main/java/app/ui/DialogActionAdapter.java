/*
 * Forwards each dialog event to ExchangeTracker with the stored type and result. The two flags
 * encode the action: confirm sends (true, false), cancel (false, false) and close (false, true).
 * Show uses a separate tracking call.
 */
package app.ui;

public final class DialogActionAdapter implements DialogActionListener {
    public final int type;
    public final ExchangeResult result;

    public DialogActionAdapter(int i, ExchangeResult exchangeResult) {
        this.type = i;
        this.result = exchangeResult;
    }

    @Override
    public void onConfirm() {
        ExchangeTracker.trackDialogAction(this.type, this.result, true, false);
    }

    @Override
    public void onCancel() {
        ExchangeTracker.trackDialogAction(this.type, this.result, false, false);
    }

    @Override
    public void onClose() {
        ExchangeTracker.trackDialogAction(this.type, this.result, false, true);
    }

    @Override
    public void onShow() {
        ExchangeTracker.trackDialogShow(this.type, this.result);
    }
}
