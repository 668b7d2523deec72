/*
 * Holds the views of the avatar-thought creation screen as final fields filled once by the
 * constructor, and exposes the outer FrameLayout as the binding root through getRoot.
 * AvatarAnimationUpdateListener reads submitButton, tryItOutButton and scrollView from it to
 * recolor the buttons and pad the scroll view while animating.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import X._15A9;

public final class CreationViewHolder implements PoiViewBinding {

    public final SmartImageView avatarImage;

    public final TabLayout4 tabLayout;

    public final _15A9 layoutConfig;

    public final DotRingView dotRing;

    public final LinearLayout toolbar;

    public final TuxIconView clearIcon;

    public final FrameLayout previewContainer;

    public final SmartImageView previewImage;

    public final TuxIconView closeIcon;

    public final FrameLayout sendContainer;

    public final SmartImageView socialAvatarImage;

    public final TuxIconView attachIcon;

    /**
     * Its background tint is animated only while it is visible.
     */
    public final TuxButton tryItOutButton;

    public final SmartImageView backgroundImage;

    public final TuxTextView placeholderText;

    public final LinearLayout footerRow;

    public final TuxIconView deleteIcon;

    public final FrameLayout deleteContainer;

    /**
     * Its top and bottom padding are overwritten on every animation frame, so padding set
     * elsewhere does not last through an animation.
     */
    public final ScrollView scrollView;

    public final StoryNoteCoverView editorState;

    public final BubbleEditText inputField;

    public final FrameLayout submitContainer;

    /**
     * Background tint, text color and icon tint are all driven by the animation fraction.
     */
    public final TuxButton submitButton;

    /**
     * Declared last but passed first to the constructor.
     */
    public final FrameLayout rootLayout;

    /**
     * Parameters follow field order except the root, which comes first; tuxButton becomes
     * tryItOutButton and tuxButton2 submitButton, so swapping same-typed arguments would bind the
     * wrong view without any error.
     */
    public CreationViewHolder(FrameLayout frameLayout, SmartImageView smartImageView, TabLayout4 tabLayout4, _15A9 pager, DotRingView dotRingView, LinearLayout linearLayout, TuxIconView tuxIconView, FrameLayout frameLayout2, SmartImageView smartImageView2, TuxIconView tuxIconView2, FrameLayout frameLayout3, SmartImageView smartImageView3, TuxIconView tuxIconView3, TuxButton tuxButton, SmartImageView smartImageView4, TuxTextView tuxTextView, LinearLayout linearLayout2, TuxIconView tuxIconView4, FrameLayout frameLayout4, ScrollView scrollView, StoryNoteCoverView storyNoteCoverView, BubbleEditText bubbleEditText, FrameLayout frameLayout5, TuxButton tuxButton2) {
        this.rootLayout = frameLayout;
        this.avatarImage = smartImageView;
        this.tabLayout = tabLayout4;
        this.layoutConfig = pager;
        this.dotRing = dotRingView;
        this.toolbar = linearLayout;
        this.clearIcon = tuxIconView;
        this.previewContainer = frameLayout2;
        this.previewImage = smartImageView2;
        this.closeIcon = tuxIconView2;
        this.sendContainer = frameLayout3;
        this.socialAvatarImage = smartImageView3;
        this.attachIcon = tuxIconView3;
        this.tryItOutButton = tuxButton;
        this.backgroundImage = smartImageView4;
        this.placeholderText = tuxTextView;
        this.footerRow = linearLayout2;
        this.deleteIcon = tuxIconView4;
        this.deleteContainer = frameLayout4;
        this.scrollView = scrollView;
        this.editorState = storyNoteCoverView;
        this.inputField = bubbleEditText;
        this.submitContainer = frameLayout5;
        this.submitButton = tuxButton2;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
