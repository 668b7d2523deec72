/*
 * Handles countdown dialog events. Closing first closes the controller and then runs the dismiss
 * logic, which turns the controller's running flag off unless a countdown is in progress.
 */
package app.ui;

public final class CountdownDialogListener implements CountdownDialog {
    public final CountdownScene scene;

    public CountdownDialogListener(CountdownScene c) {
        this.scene = c;
    }

    @Override
    public final void close() {
        this.scene.controller.close();
        onDismiss();
    }

    @Override
    public final void onDismiss() {
        // Once the scene has no activity, dismissal does nothing.
        if (ContextUtils2.getActivity(this.scene) == null) {
            return;
        }
        CountdownScene countdownScene = this.scene;
        CountDownView4 countDownView4 = countdownScene.countDownView;
        // If the view was never created, the running flag is left as it is.
        if (countDownView4 != null && !countDownView4.isCountingDown) {
            countdownScene.controller.setRunning(false);
        }
    }
}
