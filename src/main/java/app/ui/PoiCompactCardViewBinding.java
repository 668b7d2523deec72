/*
 * Holds direct references to the views of a compact card: icons at the start and end, a badge,
 * title and description text, a cover image, and layouts for content, info and tags. Callers read
 * the public final fields, and getRoot returns the outer LinearLayout.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

public final class PoiCompactCardViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TuxIconView startIcon;
    public final PoiCardBadgeWidget badgeView;
    public final TuxTextView titleText;
    public final ConstraintLayout contentLayout;
    public final SmartImageView coverImage;
    public final TuxTextView descText;
    public final TuxIconView endIcon;
    public final LinearLayout infoLayout;
    public final LinearLayout tagLayout;

    /**
     * Root for ViewBinding: the same LinearLayout passed to the constructor as rootView.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Stores each argument unchanged, with no null checks. Several parameters share a type, such
     * as startIcon and endIcon or titleText and descText, so swapped arguments still compile but
     * bind the wrong views.
     */
    public PoiCompactCardViewBinding(
            LinearLayout rootView,
            TuxIconView startIcon,
            PoiCardBadgeWidget badgeView,
            TuxTextView titleText,
            ConstraintLayout contentLayout,
            SmartImageView coverImage,
            TuxTextView descText,
            TuxIconView endIcon,
            LinearLayout infoLayout,
            LinearLayout tagLayout) {
        this.rootView = rootView;
        this.startIcon = startIcon;
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.descText = descText;
        this.endIcon = endIcon;
        this.infoLayout = infoLayout;
        this.tagLayout = tagLayout;
    }
}
