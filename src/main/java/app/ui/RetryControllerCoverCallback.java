/*
 * Passes a successfully generated video cover to the owning controller's panel through
 * onCoverLoaded. A failed cover does nothing, so the panel is never called.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.services.effect.IEffectService;

public final class RetryControllerCoverCallback implements IEffectService.OnVideoCoverCallback {
    public final PublishRetryController owner;

    public RetryControllerCoverCallback(PublishRetryController owner) {
        this.owner = owner;
    }

    @Override
    public void onGetVideoCoverFailed(int errCode) {}

    @Override
    public void onGetVideoCoverSuccess(Bitmap bitmap) {
        owner.panel.onCoverLoaded(bitmap);
    }
}
