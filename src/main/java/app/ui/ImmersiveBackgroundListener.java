/*
 * Image listener that acts once the final image is set. It binds the style's download url into one
 * image view, shows that view, hides the other, and fades the page's content view to full opacity
 * over 50 ms. Failures are ignored, leaving every view as it was.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarPageAssem;

public final class ImmersiveBackgroundListener extends BaseImageListener {
    public final SocialAvatarPageAssem assem;
    public final SmartImageView imageView;
    /**
     * Style whose downloadConfig.url is bound into view after loading completes.
     */
    public final StyleOption state;
    public final SmartImageView view;

    public ImmersiveBackgroundListener(SmartImageView smartImageView, StyleOption style, SmartImageView smartImageView2, SocialAvatarPageAssem socialAvatarPageAssem) {
        this.view = smartImageView;
        this.state = style;
        this.imageView = smartImageView2;
        this.assem = socialAvatarPageAssem;
    }

    @Override
    public final void onFailure(Uri uri, View view, Throwable th) {
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        SmartImageView smartImageView = this.view;
        ViewUtils.bindImage(smartImageView, this.state.downloadConfig.url);
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so view is shown while imageView is
        // removed from layout.
        ViewUtils.setVisibility(0, smartImageView);
        ViewUtils.setVisibility(8, this.imageView);
        ((View) this.assem.contentView.getValue()).animate().alpha(1.0f).setDuration(50L).start();
    }
}
