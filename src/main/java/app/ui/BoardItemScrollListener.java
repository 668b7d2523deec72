/*
 * A one-shot scroll listener that waits until a target adapter position is visible in the editor's
 * contentList, then hands off to a delayed scroll. Once the position falls inside the visible
 * range, it re-registers the supplied global-layout listener and removes itself from the
 * RecyclerView. It then posts BoardItemScrollRunnable for the same position after 200 ms.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class BoardItemScrollListener extends ScrollListenerBase {
    public final BoardItemEditor board;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public final int position;

    @Override
    public final void onListScrolled(RecyclerView recyclerView, int i, int i2) {
        RecyclerView contentList = this.board.contentList;
        if (contentList != null) {
            RecyclerView.LayoutManager layoutManager = contentList.getLayoutManager();
            if (layoutManager != null) {
                // The visible-range queries below need a LinearLayoutManager, so any other layout
                // manager returns without action.
                if (!(layoutManager instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
                int target = this.position;
                if (firstVisible <= target && target <= lastVisible) {
                    View listView = this.board.contentList;
                    if (listView != null) {
                        ViewTreeObserver viewTreeObserver = listView.getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            ViewTreeObserver.OnGlobalLayoutListener listener = this.layoutListener;
                            // Removing the listener before registering it keeps it from being
                            // attached twice if it is already present.
                            viewTreeObserver.removeOnGlobalLayoutListener(listener);
                            ListenerUtils.registerObserver(viewTreeObserver, listener, ViewTreeObserver.OnGlobalLayoutListener.class);
                        }
                    }
                    // Removing this listener keeps later scroll events from posting further
                    // runnables.
                    recyclerView.removeOnScrollListener(this);
                    // The runnable is posted on the RecyclerView passed in, not on contentList,
                    // with a 200 ms delay.
                    HandlerHook.viewPostDelay(recyclerView, new BoardItemScrollRunnable(this.board, this.position), (long) 200);
                }
            }
        }
    }

    public BoardItemScrollListener(BoardItemEditor boardItemEditor, int i, ScrollToPositionListener scrollToPositionListener) {
        this.board = boardItemEditor;
        this.position = i;
        this.layoutListener = scrollToPositionListener;
    }
}
