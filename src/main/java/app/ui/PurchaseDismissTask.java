/*
 * Finally action of the purchase confirmation stream: clears the shared loading flag, then tells
 * any listener the milliseconds elapsed since startTime, with success true.
 */
package app.ui;

public final class PurchaseDismissTask implements Task5 {

    public final PurchaseListener2 listener;

    public final long startTime;

    public PurchaseDismissTask(PurchaseListener2 listener, long startTime) {
        this.listener = listener;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        PurchaseManager.loadingSubject.onNext(Boolean.FALSE);
        PurchaseListener2 listener = this.listener;
        if (listener != null) {
            listener.onFinish(System.currentTimeMillis() - this.startTime, true, null);
        }
    }
}
