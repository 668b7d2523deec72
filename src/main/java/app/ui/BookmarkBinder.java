/*
 * Drives the bookmark toggle under a feed item's description. The constructor finds the toggle,
 * builds filled and outline bookmark drawables once, routes clicks to the controller and observes
 * bookmarkData for as long as the controller's context lives. The observer receives this binder,
 * so it can reach the view and both drawables. Each bind shows or hides the toggle and resets
 * bookmarkEvent.
 */
package app.ui;

import lambdas.MergedClickListener;
import lambdas.MergedObserver;

import android.content.Context;
import android.view.View;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 收藏按钮
 */
public final class BookmarkBinder implements FeedItemBinder2 {
    public final DescBottomController controller;
    public final TuxIconDrawable filledIcon;
    public final TuxIconDrawable outlineIcon;
    public final CollectToggleView bookmarkView;

    public BookmarkBinder(DescBottomController controller) {
        this.controller = controller;
        View rootView = controller.rootView;
        // Null without a root view or a match; later code skips a null toggle.
        this.bookmarkView = rootView != null ? (CollectToggleView) rootView.findViewById(R.id.fb1) : null;

        TuxIconDrawable filled = new TuxIconDrawable(controller.context, R.raw.icon_3pt_bookmark_fill);
        Context ctx = controller.context;
        filled.LJI(R.attr.n_, ctx);
        filledIcon = filled;

        TuxIconDrawable outline = new TuxIconDrawable(controller.context, R.raw.icon_3pt_bookmark);
        Context ctx2 = controller.context;
        outline.LJI(R.attr.e6, ctx2);
        outlineIcon = outline;

        if (bookmarkView != null) {
            ViewUtils5.bindClick(bookmarkView,
                    new MergedClickListener(controller, 75)
            );
        }

        // controller.context serves as the LifecycleOwner here, so the observer is dropped when
        // that owner is destroyed.
        controller.getViewModel().bookmarkData.observe(
                controller.context,
                new MergedObserver(controller, this, 5)
        );
    }

    @Override
    public void bind(Aweme aweme) {
        CollectToggleView view = bookmarkView;
        if (view != null) {
            boolean recommended = RecommendRefresher.isRecommended(aweme);
            ViewUtils5.setVisibility(view, recommended ? View.VISIBLE : View.GONE);
        }

        controller.getViewModel().bookmarkEvent.setValue(null);
    }
}
