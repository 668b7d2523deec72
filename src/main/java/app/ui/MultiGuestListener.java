/*
 * Keeps the hover widget's multi-guest flag in sync with the broadcast scene.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.KaraokeHoverWidget;

public final class MultiGuestListener implements ResultCallback11 {
    public final KaraokeHoverWidget widget;

    public MultiGuestListener(KaraokeHoverWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onResult(BroadcastScene scene, BroadcastScene previousScene) {
        // Only MULTI_GUEST yields 1; every other scene, including null, yields 0, and the previous
        // scene is ignored.
        if (scene == BroadcastScene.MULTI_GUEST) {
            this.widget.multiGuestMode = 1;
        } else {
            this.widget.multiGuestMode = 0;
        }
    }
}
