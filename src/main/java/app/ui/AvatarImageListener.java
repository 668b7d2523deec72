/*
 * Records on a PauseView whether its avatar image arrived, but only for an avatar view whose id is
 * R.id.p1l; any other id or a null view leaves the flag unchanged. Every failure also goes to the
 * analytics reporter under code 40008 with the throwable's text, whatever the view.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.bytedance.android.live.base.model.ImageModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class AvatarImageListener extends ImageLoadListener35 {

    public final AvatarView6 avatarView;
    public final PauseView pauseView;
    public final ImageModel imageModel;

    public AvatarImageListener(AvatarView6 avatarView6, PauseView pauseView, ImageModel imageModel) {
        super();
        this.avatarView = avatarView6;
        this.pauseView = pauseView;
        this.imageModel = imageModel;
    }

    @Override
    public final void onFailure(String str, Throwable th) {
        AvatarView6 avatarView6 = this.avatarView;
        if (avatarView6 != null && avatarView6.getId() == R.id.p1l) {
            this.pauseView.pauseImageLoaded = false;
        }
        AnalyticsReporter8.reporter.report(40008, String.valueOf(th), null);
    }

    @Override
    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
        AvatarView6 avatarView6 = this.avatarView;
        if (avatarView6 != null && avatarView6.getId() == R.id.p1l) {
            PauseView pauseView = this.pauseView;
            boolean z = false;
            // The flag becomes true only when both the delivered image object and the model are
            // non-null, so a null model gives false even after a successful load.
            if (obj != null && this.imageModel != null) {
                z = true;
            }
            pauseView.pauseImageLoaded = z;
        }
    }
}
