/*
 * Full-screen popup that shows an animation loaded from a URL on a rounded, theme-colored panel.
 * The constructor builds the static content once. showAtLocation sets the URL and starts playback
 * only after the window is shown, and dismiss pauses it afterwards. As a result, the URL is
 * applied again and playback restarts on every show.
 */
package app.ui;

import X._154m;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class AnimationPopup extends ScenePopupWindow {
    public final String animationUrl;

    public AnimationPopup(Context context, String animationUrl) {
        super(context);
        this.animationUrl = animationUrl;
        View inflateLayout = ViewUtils5.inflateLayout(R.layout.akw, ViewUtils5.getInflater(context), null);
        setContentView(inflateLayout);
        // -1 is MATCH_PARENT, so the popup fills the parent window in both directions.
        setWidth(-1);
        setHeight(-1);
        // An empty BitmapDrawable gives the window a background that draws nothing.
        setBackgroundDrawable(new BitmapDrawable());
        View findViewById = getContentView().findViewById(R.id.noo);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        // The panel color is read from a theme attribute, so it follows the current theme; the
        // corners are 12 converted to pixels.
        gradientDrawableBuilder.defaultColor = ThemeAttrResolver2.resolveColor(R.attr.tt, context);
        gradientDrawableBuilder.cornerRadius = DimensionUtils.toPx(12);
        findViewById.setBackground(gradientDrawableBuilder.build(context));
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        // Super runs first, so the window is showing before the animation view receives the URL
        // and starts playing.
        super.showAtLocation(parent, gravity, x, y);
        ((_154m) getContentView().findViewById(R.id.n79)).setAnimationFromUrl(this.animationUrl);
        ((_154m) getContentView().findViewById(R.id.n79)).playAnimation();
    }

    @Override
    public final void dismiss() {
        // The animation is paused after the window closes, so the hidden view does not keep
        // playing.
        super.dismiss();
        ((_154m) getContentView().findViewById(R.id.n79)).pauseAnimation();
    }
}
