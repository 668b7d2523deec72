/*
 * Handles a Boolean result for a photo mode placeholder. On false, while pinch is off, it shows a
 * tinted logo when blur is disabled. With blur enabled, it shows the progress view once the root
 * view is on screen.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlaceholderResultCallback<T> implements ResultCallback26 {
    public final PhotoModeFallbackContext state;
    public final PlaceholderType type;

    public PlaceholderResultCallback(PhotoModeFallbackContext state, PlaceholderType type) {
        this.state = state;
        this.type = type;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a Boolean; a true result does nothing.
        if (!(Boolean) result) {
            PhotoModeFallbackContext fallbackContext = state;
            PlaceholderType placeholderType = type;
            if (!fallbackContext.pinchEnabled) {
                PlaceholderDisplay display = fallbackContext.display;
                LoadableState loadState = fallbackContext.loadState;
                // Proceeds only for NONE, or for BLUR_PLACEHOLDER with blur on, and only while the
                // placeholder view is not VISIBLE (value 0).
                if ((placeholderType == PlaceholderType.NONE || placeholderType == PlaceholderType.BLUR_PLACEHOLDER && display.blurEnabled) && display.placeholderView.getVisibility() != 0) {
                    // Without blur, show the tinted logo as placeholder
                    if (!display.blurEnabled) {
                        // While loading is in progress and nothing has loaded yet, the logo is not
                        // shown.
                        if (loadState.isLoading() && !loadState.hasLoaded()) {
                            return;
                        }
                        ImageView logoView = display.logoView;
                        IconDrawableBuilder builder = new IconDrawableBuilder();
                        builder.iconRes = R.raw.icon_tiktok_logo;
                        builder.tintColor = ThemeColors.resolve(R.attr.e9, display.context);
                        logoView.setImageDrawable(builder.build(display.context));
                        ViewVisibilityUtils.show(display.logoView);
                        return;
                    }
                    PlaceholderImageView progressView = display.progressView;
                    // Only a blur radius of exactly 10.0F animates the progress view and turns off
                    // child clipping in its parent ViewGroup, so the view can draw past the
                    // parent's bounds.
                    if (display.blurRadius == 10.0F) {
                        PlaceholderAnimator.animate(progressView, 0L, 2);
                        progressView.overflowEnabled = true;
                        progressView.clipEnabled = false;
                        ViewParent parent = progressView.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).setClipChildren(false);
                        }
                        progressView.postInvalidate();
                    }
                    View rootView = display.rootView;
                    // Progress is shown only when the root view is shown and part of it is visible
                    // on screen.
                    if (rootView.isShown() && rootView.getGlobalVisibleRect(new Rect())) {
                        display.showProgress(display.progressView);
                    }
                }
            }
        }
    }
}
