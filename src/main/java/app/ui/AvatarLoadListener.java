/*
 * Image-load callback that records whether a primary or secondary avatar view loaded, by writing a
 * flag on the shared BottomViewsHost. The view's resource id decides which flag is written.
 * Failures also send an analytics event with code 40008.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.bytedance.android.live.base.model.ImageModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class AvatarLoadListener extends ImageLoadListener35 {

    public final AvatarView6 avatarView;
    public final BottomViewsHost maskView;
    public final ImageModel imageModel;

    public AvatarLoadListener(AvatarView6 avatarView, BottomViewsHost bottomViewsHost, ImageModel imageModel) {
        this.avatarView = avatarView;
        this.maskView = bottomViewsHost;
        this.imageModel = imageModel;
    }

    @Override
    public final void onFailure(String str, Throwable th) {
        // The p1l id selects the primary flag and r04 the secondary one; a null view or any other
        // id changes no flag, but the failure is still reported.
        View view = this.avatarView;
        if (view != null && view.getId() == R.id.p1l) {
            this.maskView.avatarLoaded = false;
        } else {
            View view2 = this.avatarView;
            if (view2 != null && view2.getId() == R.id.r04) {
                this.maskView.secondaryAvatarLoaded = false;
            }
        }
        AnalyticsReporter8.INSTANCE.report(40008, String.valueOf(th), null);
    }

    @Override
    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
        View view = this.avatarView;
        if (view != null && view.getId() == R.id.p1l) {
            // Success needs both a non-null image object and a non-null ImageModel; either null
            // leaves the flag false.
            this.maskView.avatarLoaded = (obj == null || this.imageModel == null) ? false : true;
        } else {
            View view2 = this.avatarView;
            if (view2 == null || view2.getId() != R.id.r04) {
                return;
            }
            this.maskView.secondaryAvatarLoaded = (obj == null || this.imageModel == null) ? false : true;
        }
    }
}
