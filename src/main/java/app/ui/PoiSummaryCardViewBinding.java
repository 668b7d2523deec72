/*
 * Holds direct references to the views of a summary card: start and end icons, a badge, title,
 * description and subtitle text, a cover image, an extra widget, a footer widget, and content,
 * info and tag layouts. getRoot returns the outer LinearLayout.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

public final class PoiSummaryCardViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TuxIconView startIcon;
    public final PoiCardBadgeWidget badgeView;
    public final TuxTextView titleText;
    public final ConstraintLayout contentLayout;
    public final SmartImageView coverImage;
    public final TuxTextView descText;
    public final PoiCardExtraWidget extraView;
    public final TuxIconView endIcon;
    public final LinearLayout infoLayout;
    public final LinearLayout tagLayout;
    public final PoiCardFooterWidget footerView;
    public final TuxTextView subtitleText;

    /**
     * Root for ViewBinding: the same LinearLayout passed to the constructor as rootView.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Stores each argument as given, with no null checks. subtitleText is the last parameter,
     * after footerView. With three TuxTextView and three LinearLayout parameters, a swap compiles
     * but binds the wrong view.
     */
    public PoiSummaryCardViewBinding(
            LinearLayout rootView,
            TuxIconView startIcon,
            PoiCardBadgeWidget badgeView,
            TuxTextView titleText,
            ConstraintLayout contentLayout,
            SmartImageView coverImage,
            TuxTextView descText,
            PoiCardExtraWidget extraView,
            TuxIconView endIcon,
            LinearLayout infoLayout,
            LinearLayout tagLayout,
            PoiCardFooterWidget footerView,
            TuxTextView subtitleText) {
        this.rootView = rootView;
        this.startIcon = startIcon;
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.descText = descText;
        this.extraView = extraView;
        this.endIcon = endIcon;
        this.infoLayout = infoLayout;
        this.tagLayout = tagLayout;
        this.footerView = footerView;
        this.subtitleText = subtitleText;
    }
}
