package app.ui;

import Y.ACallableS401S0100000_8;

public final class EditorEventListener implements FrameInfoListener {
    public final InfoStickerDialogHolder controller;

    /**
     * @param controller the enclosing [InfoStickerDialogHolder]
     */
    public EditorEventListener(InfoStickerDialogHolder controller) {
        this.controller = controller;
    }

    /**
     * On event 4098 schedules the controller's pending start work on the IO executor;
     * on event 4132 refreshes the controller.
     */
    @Override
    public final void onFrameInfo(int event, int x, float F, String str) {
        // Only events 4098 and 4132 are handled. Other events and the extra arguments are ignored.
        if (event == 4098) {
            if (!controller.pendingStart) {
                return;
            }
            // The pending start work goes to the IO executor rather than running inside this
            // callback.
            TaskExecutor9.submit(new ACallableS401S0100000_8(controller, 5), TaskExecutor9.IO_EXECUTOR, null);
            return;
        }
        if (event != 4132) {
            return;
        }
        controller.refresh();
    }
}
