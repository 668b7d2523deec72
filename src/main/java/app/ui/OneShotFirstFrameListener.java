/*
 * First-frame listener that runs its callback once and then swaps itself out on the controller for
 * the shared no-op listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.alphaplayer.controller.PlayerController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OneShotFirstFrameListener implements FirstFrameListener {

    public final Function0<Unit> callback;

    public final PlayerController controller;

    public OneShotFirstFrameListener(Function0<Unit> callback, PlayerController controller) {
        this.callback = callback;
        this.controller = controller;
    }

    @Override
    public final void onFirstFrame() {
        this.callback.invoke();

        // After the callback runs, the no-op listener replaces this one, so later first-frame
        // notifications do not invoke the callback again.
        controller.setFirstGLFrameListener(EmptyFrameListener.INSTANCE);
    }
}
