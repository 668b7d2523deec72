/*
 * Reacts to item selection events for a caption text editing fragment by adding or removing a
 * bottom-spacing decoration on its list. On select, it creates an EdgePaddingDecoration with the
 * given bottom padding, attaches it, and scrolls the fragment's selected caption to 100 dp from
 * the list top. On reselect, it detaches that decoration and clears the field; unselect does
 * nothing. The fragment's edgePadding field is the shared state that makes select act only once
 * until reselect clears it.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionTextFragment;

public final class CaptionTextScrollListener implements IndexListener {
    public final InlineCaptionTextFragment fragment;

    public CaptionTextScrollListener(InlineCaptionTextFragment inlineCaptionTextFragment) {
        this.fragment = inlineCaptionTextFragment;
    }

    @Override
    public final void onItemSelected(int bottomPadding) {
        InlineCaptionTextFragment inlineCaptionTextFragment = this.fragment;
        // Skipped while a decoration is already attached, so repeated selects never stack padding.
        if (inlineCaptionTextFragment.edgePadding == null) {
            // Adds bottom space to the list and keeps the selected caption in view
            inlineCaptionTextFragment.edgePadding = new EdgePaddingDecoration(0, bottomPadding);
            InlineCaptionTextFragment decoratedFragment = this.fragment;
            RecyclerView recyclerView = decoratedFragment.recyclerView;
            if (recyclerView == null) {
                recyclerView = null;
            }
            // The decoration is attached before the scroll, so the extra bottom space already
            // exists when positions near the end are moved to the offset.
            recyclerView.addItemDecoration(decoratedFragment.edgePadding);
            RecyclerView scrollingRecyclerView = this.fragment.recyclerView;
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) (scrollingRecyclerView == null ? null : scrollingRecyclerView).getLayoutManager();
            InlineCaptionTextFragment scrollingFragment = this.fragment;
            CaptionEditAdapter captionEditAdapter = scrollingFragment.captionAdapter;
            // The offset is measured from the list's top edge: 100 dp converted to pixels for the
            // fragment's activity.
            linearLayoutManager.scrollToPositionWithOffset((captionEditAdapter != null ? captionEditAdapter : null).selectedPosition, (int) DisplayUtils.dpToPx(100.0f, scrollingFragment.getActivity()));
        }
    }

    @Override
    public final void onItemReselected(int bottomPadding) {
        InlineCaptionTextFragment inlineCaptionTextFragment = this.fragment;
        EdgePaddingDecoration edgePaddingDecoration = inlineCaptionTextFragment.edgePadding;
        // Acts only when a decoration is attached. The field is cleared after removal, so the next
        // select adds a fresh one.
        if (edgePaddingDecoration != null) {
            RecyclerView recyclerView = inlineCaptionTextFragment.recyclerView;
            if (recyclerView == null) {
                recyclerView = null;
            }
            recyclerView.removeItemDecoration(edgePaddingDecoration);
            inlineCaptionTextFragment.edgePadding = null;
        }
    }

    @Override
    public final void onItemUnselected(int bottomPadding) {
    }
}
