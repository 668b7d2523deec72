/*
 * Scroll callbacks for three lists, chosen by type; target and owner hold the objects each branch
 * reads. Type 0 hides the soft keyboard as soon as its contact list starts scrolling. Type 1 loads
 * the next page of video candidates when a downward scroll reaches the last item. Type 2 reports
 * each visible point of interest as shown, on every scroll step. Callbacks with no branch for the
 * current type defer to the base listener.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.powerlist.page.config.PowerPageSource;
import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.assem.VerticalContactListAssem;
import com.ss.android.ugc.aweme.mix.pickcandidate.AddMultiVideoFragment;
import com.ss.android.ugc.aweme.poi.collect.PoiCollectListAssem;

public class ListScrollListener extends RecyclerScrollListener3 {
    public final int type;
    public Object target;
    public Object owner;

    public ListScrollListener(Object target, Object owner, int type) {
        this.type = type;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        switch (this.type) {
            case 0:
                // Any non-idle state (dragging or settling) hides the keyboard. The owner view
                // supplies the context and the window token. Nothing happens if that view is null
                // or the input method is not active.
                if (i != 0) {
                    VerticalContactListAssem verticalContactListAssem = (VerticalContactListAssem) this.target;
                    View view = (View) this.owner;
                    verticalContactListAssem.getClass();
                    if (view != null) {
                        Object inputMethodService = null;
                        Context context = view.getContext();
                        if (context != null) {
                            inputMethodService = ViewUtils2.getSystemService(context, "input_method");
                        }
                        if (inputMethodService instanceof InputMethodManager) {
                            InputMethodManager inputMethodManager = (InputMethodManager) inputMethodService;
                            if (inputMethodManager != null && inputMethodManager.isActive()) {
                                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        }
                    }
                }
                return;
            default:
                super.onScrollStateChanged(recyclerView, i);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        switch (this.type) {
            case 1:
                // Only downward scrolls (positive dy) can start a load. isLoadingMore is set
                // before loadMore is called, so later scroll events do not request the same page
                // again.
                if (i2 <= 0) {
                    return;
                }
                // Load the next page once the last item is visible and no load is running
                if (!(((AddMultiVideoFragment.CandidateGridLayoutManager) this.target).getItemCount() - 1 != ((AddMultiVideoFragment.CandidateGridLayoutManager) this.target).findLastVisibleItemPosition() || !((AddMultiVideoFragment) this.owner).getMultiVideoViewModel().canLoadMore || !((AddMultiVideoFragment) this.owner).getMultiVideoViewModel().hasMore || ((AddMultiVideoFragment) this.owner).getMultiVideoViewModel().isLoadingMore)) {
                    ((AddMultiVideoFragment) this.owner).getMultiVideoViewModel().isLoadingMore = true;
                    ((PowerPageSource) ((AddMultiVideoFragment) this.owner).getMultiVideoViewModel().pageSource.getValue()).getOperator().loadMore((Object) null);
                }
                return;
            case 2:
                // The layout manager must be a LinearLayoutManager. The loop covers positions from
                // the first visible one up to, but not including, the last visible one.
                int i4 = ((LinearLayoutManager) ((CommentRecyclerView) this.target).getLayoutManager()).findFirstVisibleItemPosition();
                int i6 = ((LinearLayoutManager) ((CommentRecyclerView) this.target).getLayoutManager()).findLastVisibleItemPosition();
                // Reports are sent on every onScrolled call, so an item that stays in view is
                // reported again on each scroll step.
                while (i4 < i6) {
                    try {
                        // A missing poiId is reported as an empty string, and each report carries
                        // the owner's collected flag.
                        String str = ((StateItem) ((CommentRecyclerView) this.target).getState().get(i4)).poiId;
                        if (str == null) {
                            str = "";
                        }
                        EventReporter14 instance = EventReporter14.INSTANCE;
                        boolean z = ((PoiCollectListAssem) this.owner).collected;
                        instance.getClass();
                        EventReporter14.sendPoiCollectionShow(str, z);
                        i4 += 1;
                    } catch (Exception e) {
                        break;
                    }
                }
                return;
            default:
                super.onScrolled(recyclerView, i, i2);
        }
    }
}
