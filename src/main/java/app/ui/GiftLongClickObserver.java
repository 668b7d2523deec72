/*
 * Observes a periodic timer for a gift panel press and accumulates elapsed time on the shared
 * GiftPanelTouchController. Once the total reaches 500 ms, the first such tick fires the
 * long-click action and later ticks fire the continue action. Errors and completion both cancel
 * the controller.
 */
package app.ui;

public final class GiftLongClickObserver implements RxObserver {
    public final GiftPanelTouchController controller;
    public final int step;

    public GiftLongClickObserver(GiftPanelTouchController controller, int i) {
        this.controller = controller;
        this.step = i;
    }

    @Override // X.RxObserver
    public final void onSubscribe(Disposable pressTimer) {
        // Stores the subscription on the controller so the press timer can be disposed from there.
        this.controller.pressTimer = pressTimer;
    }

    @Override // X.RxObserver
    public final void onNext(Object obj) {
        ((Number) obj).longValue();
        GiftPanelTouchController touchController = this.controller;
        // Each tick adds the step to the pressed time; from 500 ms on the press counts as a long click
        if ((touchController.pressDuration += (long) this.step) >= 500L) {
            if (touchController.isLongClicking) {
                touchController.onLongClickContinue.invoke();
                LiveLogger.info("GiftPanelTouchController", "longClickContinue: ");
                return;
            }
            touchController.isLongClicking = true;
            touchController.onLongClickAction.invoke();
            LiveLogger.info("GiftPanelTouchController", "longClickAction: ");
        }
    }

    @Override // X.RxObserver
    public final void onError(Throwable th) {
        this.controller.cancel();
    }

    @Override // X.RxObserver
    public final void onComplete() {
        this.controller.cancel();
    }
}
