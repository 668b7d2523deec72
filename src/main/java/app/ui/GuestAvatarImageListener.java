/*
 * Tracks two avatar slots of a GuestSurfaceView: the view with id R.id.p1l drives muteAvatarLoaded
 * and the view with id R.id.r04 drives extraAvatarLoaded, while other ids or a null view change
 * neither. On failure it clears the matching flag and reports code 40008. When
 * MultiGuestGaussOptSetting is enabled, it also replaces the failed request on the same view with
 * a request for the local drawable el6.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestGaussOptSetting;
import com.ss.android.ugc.tiktok.lite.R;

public final class GuestAvatarImageListener extends ImageLoadListener35 {

    public final AvatarView6 avatarView;
    public final GuestSurfaceView guestSurfaceView;
    public final ImageCallback3 callback;
    public final ImageModel imageModel;

    public GuestAvatarImageListener(AvatarView6 avatarView6, GuestSurfaceView guestSurfaceView, ImageCallback3 callback, ImageModel imageModel) {
        super();
        this.avatarView = avatarView6;
        this.guestSurfaceView = guestSurfaceView;
        this.callback = callback;
        this.imageModel = imageModel;
    }

    @Override
    public final void onFailure(String str, Throwable th) {
        AvatarView6 avatarView6 = this.avatarView;
        // A null view falls into this branch too and then matches neither id, so only the report
        // and the fallback below apply to it.
        if (avatarView6 == null || avatarView6.getId() != R.id.p1l) {
            AvatarView6 avatarView62 = this.avatarView;
            if (avatarView62 != null && avatarView62.getId() == R.id.r04) {
                this.guestSurfaceView.extraAvatarLoaded = false;
            }
        } else {
            this.guestSurfaceView.muteAvatarLoaded = false;
        }
        AnalyticsReporter8.reporter.report(40008, String.valueOf(th), null);
        if (MultiGuestGaussOptSetting.INSTANCE.enable()) {
            // Fall back to the local placeholder drawable
            ImageRequestBuilder5 fromResource = ImageRequestBuilder5.fromResource(R.drawable.el6);
            // The fallback request carries the stored callback object rather than this listener.
            fromResource.callback = this.callback;
            ImageRequest3 build = fromResource.build();
            BitmapImageView bitmapImageView = this.avatarView;
            // With no view to show it on, the fallback request is built but never loaded.
            if (bitmapImageView != null) {
                ImageLoaderController<Object> imageLoaderController = DraweeControllerFactory.createBuilder();
                imageLoaderController.request = build;
                BitmapImageView bitmapImageView2 = this.avatarView;
                // The view's current controller is handed over as oldController before the new
                // controller is set on the view.
                imageLoaderController.oldController = bitmapImageView2 != null ? bitmapImageView2.getController() : null;
                imageLoaderController.callerContext = null;
                bitmapImageView.setController(imageLoaderController.build());
            }
        }
    }

    @Override
    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
        boolean z;
        AvatarView6 avatarView6 = this.avatarView;
        if (avatarView6 == null || avatarView6.getId() != R.id.p1l) {
            AvatarView6 avatarView62 = this.avatarView;
            if (avatarView62 != null && avatarView62.getId() == R.id.r04) {
                GuestSurfaceView surfaceView = this.guestSurfaceView;
                // For example, a decoded image with a null imageModel still records the slot as
                // not loaded.
                if (obj == null || this.imageModel == null) {
                    z = false;
                } else {
                    z = true;
                }
                surfaceView.extraAvatarLoaded = z;
                return;
            }
            return;
        }
        GuestSurfaceView surfaceView2 = this.guestSurfaceView;
        if (obj == null || this.imageModel == null) {
            z = false;
        } else {
            z = true;
        }
        surfaceView2.muteAvatarLoaded = z;
    }
}
