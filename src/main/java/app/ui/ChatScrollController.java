/*
 * Thin wrapper over a MessageRecyclerView and its layout manager for chat scrolling. Every
 * accessor null-checks first and falls back to a neutral result (false, 0 or no action).
 * runIfEnabled gates a callback on the enabled flag, which starts true. The layout manager and
 * list adapter helper are assigned from outside after construction.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.chatroom.ui.SmoothLinearLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatScrollController {
    public ListAdapterHelper listAdapterHelper;
    /**
     * Assigned from outside; while null, getFirstFullyVisiblePosition reports 0.
     */
    public SmoothLinearLayoutManager layoutManager;
    public final MessageRecyclerView messageRecyclerView;
    public boolean enabled;

    public ChatScrollController(MessageRecyclerView messageRecyclerView2) {
        this.messageRecyclerView = messageRecyclerView2;
        this.enabled = true;
    }

    public final boolean canScrollDown() {
        MessageRecyclerView messageRecyclerView2 = this.messageRecyclerView;
        if (messageRecyclerView2 != null) {
            // A positive direction asks whether the list can still move toward later items, i.e.
            // downward.
            return messageRecyclerView2.canScrollVertically(1);
        }
        return false;
    }

    public final int getFirstFullyVisiblePosition() {
        SmoothLinearLayoutManager smoothLinearLayoutManager = this.layoutManager;
        if (smoothLinearLayoutManager != null) {
            return smoothLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
        }
        // This fallback looks the same as item 0 being fully visible, so callers cannot tell the
        // cases apart.
        return 0;
    }

    public final void runIfEnabled(Function0<Unit> function0) {
        // The callback is skipped entirely while disabled, not deferred.
        if (this.enabled) {
            function0.invoke();
        }
    }

    public final void clearPendingLoad() {
        MessageRecyclerView messageRecyclerView2 = this.messageRecyclerView;
        if (messageRecyclerView2 != null) {
            // Resets the view's pending-load flag; PublicScreenStateListener calls this when
            // animation is suppressed.
            messageRecyclerView2.pendingLoad = false;
        }
    }

    public final void setItemAnimator(BaseItemAnimator2 baseItemAnimator2) {
        RecyclerView recyclerView = this.messageRecyclerView;
        if (recyclerView != null) {
            recyclerView.setItemAnimator(baseItemAnimator2);
        }
    }
}
