/*
 * Links the pop animation to FtcStickerHintScene: it shows the scene's hint text view when the
 * animation starts, and schedules a SceneDelayRunnable for that scene when the animation ends.
 */
package app.ui;

import Y.SceneDelayRunnable;

import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class HintSceneCallback implements HintCallback {
    public final FtcStickerHintScene hintScene;

    @Override // X.HintCallback
    public final void onShow() {
        // 0 is View.VISIBLE.
        ViewUtils5.setVisibility(this.hintScene.hintTextView, 0);
    }

    @Override // X.HintCallback
    public final void onHide() {
        FtcStickerHintScene ftcStickerHintScene = this.hintScene;
        TextView textView = ftcStickerHintScene.hintTextView;
        if (textView != null) {
            // Scheduled through HandlerHook.viewPostDelay on the text view with a 3000 ms delay;
            // nothing is scheduled while hintTextView is null.
            HandlerHook.viewPostDelay(textView, new SceneDelayRunnable(ftcStickerHintScene, 77), 3000);
        }
    }

    public HintSceneCallback(FtcStickerHintScene ftcStickerHintScene) {
        this.hintScene = ftcStickerHintScene;
    }
}
