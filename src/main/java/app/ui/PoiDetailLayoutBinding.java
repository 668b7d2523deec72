/*
 * Groups the views of one POI detail layout so that callers reach each child through a typed field
 * instead of looking it up. All references are final and set once in the constructor, and the root
 * linear layout is what getRoot reports to the PoiViewBinding contract.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

/**
 * Holds references only; it does not inflate, attach or change any of these views.
 */
public final class PoiDetailLayoutBinding implements PoiViewBinding {
    public final LinearLayout rootLayout;
    public final ContentHolderView contentHolder;
    public final FrameLayout contentFrame;
    public final TuxIconView backIcon;
    public final AvatarView5 avatarView;
    public final TuxTextView titleText;
    public final ConstraintLayout headerLayout;
    public final SmartImageView coverImage;
    public final TuxTextView subtitleText;
    public final TuxIconView actionIcon;
    public final LinearLayout footerLayout;
    public final LinearLayout bottomLayout;

    @Override
    public View getRoot() {
        // Returns the outer linear layout, not the content frame or the header layout.
        return rootLayout;
    }

    /**
     * Arguments are stored in the order given, and none is checked for null, so the caller must
     * pass the right view in each position.
     */
    public PoiDetailLayoutBinding(
            LinearLayout rootLayout,
            ContentHolderView contentHolder,
            FrameLayout contentFrame,
            TuxIconView backIcon,
            AvatarView5 avatarView,
            TuxTextView titleText,
            ConstraintLayout headerLayout,
            SmartImageView coverImage,
            TuxTextView subtitleText,
            TuxIconView actionIcon,
            LinearLayout footerLayout,
            LinearLayout bottomLayout) {
        this.rootLayout = rootLayout;
        this.contentHolder = contentHolder;
        this.contentFrame = contentFrame;
        this.backIcon = backIcon;
        this.avatarView = avatarView;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.coverImage = coverImage;
        this.subtitleText = subtitleText;
        this.actionIcon = actionIcon;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
    }
}
