/*
 * Wires a VideoFeedCard's recycler view to the given grid layout manager and to the card's
 * adapter, refreshes the adapter, and then arranges a callback before the next draw. run wraps
 * this work in trace begin and end markers and rethrows any throwable unless ExceptionFilter says
 * to ignore it. The pre-draw listener is added to the view's ViewTreeObserver and also recorded in
 * ViewTreeObserverRegistry. PreDrawLayoutListener later calls card.onItemsPreDrawn and then
 * removes itself.
 */
package app.ui;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.video.detailpage.VideoFeedCard;

public final class BindVideoDataTask implements Runnable {

    public final VideoFeedCard card;

    public final GridLayoutManager manager;

    public BindVideoDataTask(VideoFeedCard videoFeedCard, GridLayoutManager gridLayoutManager) {
        this.card = videoFeedCard;
        this.manager = gridLayoutManager;
    }

    public final void bindVideoData() {
        CoHostRecyclerView coHostRecyclerView = card.recyclerView;
        if (coHostRecyclerView != null) {
            coHostRecyclerView.setLayoutManager(this.manager);
        }
        // Each card field is read again and null-checked on its own, so a missing recycler view or
        // adapter only skips that step and does not stop the later ones.
        CoHostRecyclerView coHostRecyclerView2 = card.recyclerView;
        if (coHostRecyclerView2 != null) {
            coHostRecyclerView2.setAdapter(card.adapter);
        }
        RecyclerAdapter recyclerAdapter = card.adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
        CoHostRecyclerView coHostRecyclerView3 = card.recyclerView;
        if (coHostRecyclerView3 != null) {
            VideoFeedCard videoFeedCard = card;
            ViewTreeObserver viewTreeObserver = coHostRecyclerView3.getViewTreeObserver();
            // Android throws when a listener is added to a ViewTreeObserver that is no longer
            // alive, so the listener is attached only when isAlive is true.
            if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                PreDrawLayoutListener listener = new PreDrawLayoutListener(videoFeedCard, viewTreeObserver);
                viewTreeObserver.addOnPreDrawListener(listener);
                ViewTreeObserverRegistry.registerObserver(viewTreeObserver, listener, ViewTreeObserver.OnPreDrawListener.class);
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("VideoFeedCard@7810.bindVideoData$2");
        try {
            bindVideoData();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("VideoFeedCard@7810.bindVideoData$2");
    }
}
