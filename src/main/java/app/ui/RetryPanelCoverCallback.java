/*
 * Receives the retry panel's video cover and posts a runnable carrying the cover view, the bitmap
 * and the panel through the view's posting hook. Cover failures are ignored.
 */
package app.ui;

import Y.ARunnableS55S0300000_15;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.services.effect.IEffectService;

public final class RetryPanelCoverCallback implements IEffectService.OnVideoCoverCallback {
    public final PublishRetryPanel panel;

    public RetryPanelCoverCallback(PublishRetryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onGetVideoCoverFailed(int errCode) {}

    @Override
    public void onGetVideoCoverSuccess(Bitmap bitmap) {
        ImageView coverView = panel.coverView;
        // When the layout has no cover view, nothing is posted and the bitmap is dropped.
        if (coverView != null) {
            HandlerHook.viewPost(coverView, new ARunnableS55S0300000_15(coverView, bitmap, panel, 19));
        }
    }
}
