/*
 * Image-load listener that acts only when the final image is set: it logs the model's URI under a
 * voice-chat tag and stores that URI as a keyed tag on the avatar view. All other load events,
 * including failures and releases, are ignored.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.bytedance.android.live.base.model.ImageModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class GaussAvatarListener implements ImageLoadListener {
    public final AvatarView avatarView;
    public final ImageModel imageModel;

    @Override
    public void onRelease(String str) {
    }

    public GaussAvatarListener(ImageModel imageModel, AvatarView avatarView) {
        this.imageModel = imageModel;
        this.avatarView = avatarView;
    }

    @Override
    public void onIntermediateImageFailed(String str, Throwable th) {
    }

    @Override
    public void onIntermediateImageSet(Object obj, String str) {
    }

    @Override
    public void onLoadFailed(String str, Throwable th) {
    }

    @Override
    public void onProgress(Object obj, String str) {
    }

    @Override
    public void onImageSet(String str, Object obj, Animatable animatable) {
        LiveLogger.info("VoiceChatBasicMask", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("loadGaussAvatar imageModel save, ").append(this.imageModel.getUri())));
        View view = this.avatarView;
        // With a null avatar view the URI is still logged but nothing is stored.
        if (view != null) {
            // Stored under a resource-id key, so it sits apart from the view's plain setTag value
            // and does not replace it.
            view.setTag(R.id.bnh, this.imageModel.getUri());
        }
    }
}
