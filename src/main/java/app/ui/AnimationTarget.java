/*
 * Immutable holder that groups an avatar view, a marquee text view, a content view and their
 * container so they pass together as one value.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class AnimationTarget {
     public final AvatarView6 context;
     public final MarqueeTextView4 marqueeView;
     public final View contentView;
     public final ViewGroup container;

    public AnimationTarget(AvatarView6 eu, MarqueeTextView4 ma, View view, ViewGroup group) {
        this.context = eu;
        this.marqueeView = ma;
        this.contentView = view;
        this.container = group;
    }
}
