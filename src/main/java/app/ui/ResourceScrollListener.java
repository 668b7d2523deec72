/*
 * Scroll listener that, each time the list settles to idle, queues an idle runnable on the
 * RecyclerView. It also holds the list, a set of visible positions and a callback for visible item
 * views.
 */
package app.ui;

import Y.IdleScrollRunnable;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResourceScrollListener extends ScrollListenerBase {
    public final IdleScrollRunnable idleRunnable = new IdleScrollRunnable(this, 0x83);
    public final HashSet<Integer> visiblePositions = new HashSet<>();
    public RecyclerView recyclerView;
    public Function1<? super SparseArray<View>, Unit> visibleItemsCallback;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Removing the runnable before posting keeps at most one copy pending, so repeated idle
        // events do not stack up runs.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            HandlerHook.viewRemoveCallbacks(recyclerView, this.idleRunnable);
            HandlerHook.viewPost(recyclerView, this.idleRunnable);
        }
    }
}
