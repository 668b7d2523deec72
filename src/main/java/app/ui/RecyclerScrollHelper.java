/*
 * Helpers for a post-mode list: they attach two scroll listeners that share state, measure how
 * much of the header is visible, and scroll to the end or, when the end is already in view, ask
 * the view model to go back.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.viewmodel.PostModePageViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RecyclerScrollHelper {
    public static final int DEFAULT_VALUE = 0;

    public static void bindScrollListeners(final ButtonHolder holder, final PostModePageViewModel property,
                                           final Function0 updateInputViewWhenExpand, final Function0 resetInputView, final Function1 tabListCallback,
                                           final Function1 ratioCallback, final Function0 scrollStartCallback,
                                           final Function0 scrollEndCallback) {

        // These holders are mutable state shared with the scroll listener, letting it keep the
        // last index and two flags between callbacks; both flags start true.
        final IntHolder lastIndex = new IntHolder();
        final BooleanHolder showInput = new BooleanHolder();
        showInput.element = true;
        final BooleanHolder hideTopMargin = new BooleanHolder();
        hideTopMargin.element = true;

        PostModeScrollListener listener = new PostModeScrollListener(hideTopMargin, ratioCallback, showInput, tabListCallback,
                updateInputViewWhenExpand, resetInputView, lastIndex, property, scrollStartCallback, scrollEndCallback);

        final PostListScrollListener postListScrollListener = new PostListScrollListener(property, 1);

        // The listeners are built even when holder is null, but are only attached when it exists.
        if(holder != null){
            holder.addOnScrollListener(listener);
            holder.addOnScrollListener(postListScrollListener);
        }
    }

    public static float getHeaderVisibleRatio(RecyclerView recyclerView) {
        // A list that cannot scroll up is at its top, so the header counts as fully visible.
        if (!recyclerView.canScrollVertically(-1)) {
            return 1f;
        }
        // Relies on at least one child being attached whenever the list can scroll up.
        final View headerView = recyclerView.getChildAt(0);
        final Rect rect = new Rect();
        final View targetView = headerView.findViewById(R.id.puf);
        if (targetView == null) {
            return 0f;
        }
        final int measuredHeight = targetView.getMeasuredHeight();
        targetView.getGlobalVisibleRect(rect);
        // Example: a measured height of 200 with 50 px on screen gives 0.25; a height of 0 gives
        // NaN or infinity instead of an exception, because this is float division.
        final float ratio = ((float) (rect.bottom - rect.top)) / ((float) measuredHeight);
        // A full ratio here, reached only while scrolled, is reported as 0 rather than 1.
        if (ratio == 1f) {
            return 0f;
        }
        return ratio;
    }

    public static void scrollToEnd(final ButtonHolder holder, final PostModePageViewModel viewmodel) {
        final RecyclerAdapter adapter = holder.getAdapter();
        if (adapter == null) {
            return;
        }
        final int itemCount = adapter.getItemCount();
        final RecyclerView.LayoutManager layoutManager = holder.getLayoutManager();
        LinearLayoutManager linearLayoutManager;
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else {
            linearLayoutManager = null;
        }
        // With an empty adapter nothing is visible, so findLastCompletelyVisibleItemPosition
        // returns -1, which equals itemCount - 1, and emitBack fires.
        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1) {
            viewmodel.emitBack();
            return;
        }
        final int lastPosition = itemCount - 1;
        // Covers an empty adapter when the layout manager is not linear, where the check above
        // does not apply.
        if (lastPosition < 0) {
            return;
        }
        holder.smoothScrollToPosition(lastPosition);
    }

}
