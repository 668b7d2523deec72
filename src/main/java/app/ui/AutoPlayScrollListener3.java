/*
 * Forwards scroll changes to an AutoPlayController, measuring its thresholds first while either
 * one is still 0.
 */
package app.ui;

public final class AutoPlayScrollListener3 implements OnScrollChangeListener {
    public final AutoPlayController controller;

    public AutoPlayScrollListener3(AutoPlayController autoPlayController) {
        this.controller = autoPlayController;
    }

    @Override
    public final void onScrollChange(ObservableScrollView2 observableScrollView2, int i, int i2, int i3, int i4) {
        AutoPlayController autoPlayController = this.controller;
        if (autoPlayController.bottomThreshold == 0 || autoPlayController.topThreshold == 0) {
            autoPlayController.updateThresholds();
        }
        // z true evaluates every event, whatever its size.
        this.controller.handleScroll(i2 - i4, true, false);
    }
}
