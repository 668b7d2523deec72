/*
 * Builds a FrameLayout that stacks two views: a header strip topMargin pixels tall at the top and
 * a content view filling the space below it. Both views come from the supplied factories, and the
 * header factory runs before the content factory.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

public final class StackedLayoutFactory {
    public static final View buildStackedLayout(int topMargin, Context context, Function0 headerFactory, Function0 contentFactory) {
        FrameLayout frameLayout = new FrameLayout(context);
        View headerView = (View) headerFactory.invoke();
        ViewUtils5.applyLayoutParams(headerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, topMargin));
        frameLayout.addView(headerView);
        View contentView = (View) contentFactory.invoke();
        // A content view that already has a parent is detached first, because ViewGroup.addView
        // throws when the child already has a parent.
        ViewParent parent = contentView.getParent();
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }
        if (((ViewGroup) parent) != null) {
            ViewUtils5.removeFromParent(contentView, (ViewGroup) parent);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Content is match-parent but pushed down by topMargin, so it starts where the header
        // ends; for example, topMargin 120 gives a 120px header and content starting at y=120.
        layoutParams.topMargin = topMargin;
        ViewUtils5.applyLayoutParams(contentView, layoutParams);
        frameLayout.addView(contentView);
        // The frame gets match-parent FrameLayout params before it is returned to the caller.
        ViewUtils5.setLayoutParams(frameLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }
}
