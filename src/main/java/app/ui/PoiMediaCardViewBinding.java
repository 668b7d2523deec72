/*
 * Holds direct references to the views of a card with a media area: a ContentHolderView and a
 * FrameLayout for media, a RadiusLayout, start and end icons, a badge, title, description and
 * subtitle text, a cover image, and content and info layouts. getRoot returns the outer
 * LinearLayout.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.widget.RadiusLayout;

public final class PoiMediaCardViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ContentHolderView cardMediaTypeLayout;
    public final FrameLayout mediaContainer;
    public final TuxIconView startIcon;
    public final PoiCardBadgeWidget badgeView;
    public final TuxTextView titleText;
    public final ConstraintLayout contentLayout;
    public final SmartImageView coverImage;
    public final TuxTextView descText;
    public final TuxTextView subtitleText;
    public final TuxIconView endIcon;
    public final LinearLayout infoLayout;
    public final RadiusLayout radiusLayout;

    /**
     * Root for ViewBinding: the same LinearLayout passed to the constructor as rootView.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Assigns each argument to the field of the same name, without checks. Same-typed parameters,
     * such as the three TuxTextView ones or rootView and infoLayout, can be swapped without a
     * compile error, so call sites must keep this order.
     */
    public PoiMediaCardViewBinding(
            LinearLayout rootView,
            ContentHolderView cardMediaTypeLayout,
            FrameLayout mediaContainer,
            TuxIconView startIcon,
            PoiCardBadgeWidget badgeView,
            TuxTextView titleText,
            ConstraintLayout contentLayout,
            SmartImageView coverImage,
            TuxTextView descText,
            TuxTextView subtitleText,
            TuxIconView endIcon,
            LinearLayout infoLayout,
            RadiusLayout radiusLayout) {
        this.rootView = rootView;
        this.cardMediaTypeLayout = cardMediaTypeLayout;
        this.mediaContainer = mediaContainer;
        this.startIcon = startIcon;
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.descText = descText;
        this.subtitleText = subtitleText;
        this.endIcon = endIcon;
        this.infoLayout = infoLayout;
        this.radiusLayout = radiusLayout;
    }
}
