/*
 * Tracks whether a badge image loaded by setting badgeImageLoaded on an AvatarBizElement, but only
 * when the avatar view has id R.id.r04; the p1l view, any other id and a null view change nothing.
 * Every failure is still reported under code 40008 with the throwable's text.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.bytedance.android.live.base.model.ImageModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class BadgeImageListener extends ImageLoadListener35 {

    public final AvatarView6 avatarView;
    public final AvatarBizElement avatarBizElement;
    public final ImageModel imageModel;

    public BadgeImageListener(AvatarView6 avatarView6, AvatarBizElement avatarBizElement, ImageModel imageModel) {
        super();
        this.avatarView = avatarView6;
        this.avatarBizElement = avatarBizElement;
        this.imageModel = imageModel;
    }

    @Override
    public final void onFailure(String str, Throwable th) {
        AvatarView6 avatarView6 = this.avatarView;
        if (avatarView6 != null && avatarView6.getId() == R.id.p1l) {
            // The mute avatar keeps no load state here.
        } else {
            AvatarView6 avatarView62 = this.avatarView;
            if (avatarView62 != null && avatarView62.getId() == R.id.r04) {
                // A failed load always clears the flag, even if an earlier load had set it.
                this.avatarBizElement.badgeImageLoaded = false;
            }
        }
        AnalyticsReporter8.reporter.report(40008, String.valueOf(th), null);
    }

    @Override
    public final void onFinalImageSet(String str, Object obj, Animatable animatable) {
        AvatarView6 avatarView6 = this.avatarView;
        if (avatarView6 != null && avatarView6.getId() == R.id.p1l) {
            // The mute avatar keeps no load state here.
        } else {
            AvatarView6 avatarView62 = this.avatarView;
            if (avatarView62 != null && avatarView62.getId() == R.id.r04) {
                AvatarBizElement avatarBizElement = this.avatarBizElement;
                boolean z = false;
                // True needs both a delivered image object and a non-null model; for example, obj
                // present but imageModel null leaves badgeImageLoaded false.
                if (obj != null && this.imageModel != null) {
                    z = true;
                }
                avatarBizElement.badgeImageLoaded = z;
            }
        }
    }
}
