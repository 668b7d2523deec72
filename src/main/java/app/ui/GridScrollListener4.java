/*
 * Reacts to RecyclerView scrolling, with kind deciding how host and partner are cast and used.
 * Kinds 0 and 1 take the first completely visible position from a GridLayoutManager host and pass
 * it, with dy, to a panel partner. Kind 2 finds the snap view through a SnapHelperFinder host and
 * tracks its adapter position in a CenterSelectionScene partner. Each scroll frame updates
 * pendingPosition and posts runnables for the outgoing and incoming positions, and reaching idle
 * commits the position to lastPosition. Other kinds defer to ScrollListenerBase.
 */
package app.ui;

import Y.ARunnableS37S0201000_32;
import Y.ARunnableS42S0101000_32;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public class GridScrollListener4 extends ScrollListenerBase {
    // Selects which of the merged listener behaviours this instance runs.
    public final int kind;
    /**
     * host and partner are untyped, and their real types depend on kind; a mismatch fails with
     * ClassCastException the first time the listener fires.
     */
    public Object host;
    public Object partner;
    public GridScrollListener4(Object host, Object partner, int kind) {
        this.kind = kind;
        this.host = host;
        this.partner = partner;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the snapping variant reacts to scroll state changes.
        if (kind != 2) {
            super.onScrollStateChanged(recyclerView, newState);
            return;
        }
        snapSelectionOnIdle(this, recyclerView, newState);
    }
    public static final void snapSelectionOnIdle(GridScrollListener4 listener, RecyclerView recyclerView, int newState) {
        // 0 is the idle state, so nothing is committed while the list is still being dragged or is
        // settling.
        if (newState != 0) {
            return;
        }

        View focused = ((SnapHelperFinder) listener.host).findSnapView(recyclerView.getLayoutManager());
        if (focused == null) {
            return;
        }

        CenterSelectionScene scene = (CenterSelectionScene) listener.partner;
        int position = recyclerView.getChildAdapterPosition(focused);
        // Acts once per settled position: if the list comes to rest on the same item again,
        // lastPosition already matches and nothing is posted. Example: with lastPosition 2 and the
        // list snapped to 4, both fields become 4 and the runnable with code 9 is posted.
        if (scene.lastPosition != position) {
            scene.lastPosition = position;
            scene.pendingPosition = position;
            Runnable r = new ARunnableS37S0201000_32(scene, focused, position, 9);
            HandlerHook.viewPost(recyclerView, r);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 0:
                updateLayerVisibilityOnScroll(this, recyclerView, dx, dy);
                break;
            case 1:
                updateBottomBarOnScroll(this, recyclerView, dx, dy);
                break;
            case 2:
                updateSelectionOnScroll(this, recyclerView, dx, dy);
                break;
            default:
                super.onScrolled(recyclerView, dx, dy);
        }
    }

    public static final void updateLayerVisibilityOnScroll(GridScrollListener4 listener, RecyclerView recyclerView, int dx, int dy) {
        // The first completely visible position is -1 when no item fits fully on screen, and the
        // partner receives that value unchanged.
        int first = ((GridLayoutManager) listener.host)
        .findFirstCompletelyVisibleItemPosition();
        ((VoiceChangePanel2) listener.partner).updateLayerVisibility(dy, first);
    }

    public static final void updateBottomBarOnScroll(GridScrollListener4 listener, RecyclerView recyclerView, int dx, int dy) {
        int first = ((GridLayoutManager) listener.host)
        .findFirstCompletelyVisibleItemPosition();
        ((VoiceFilterPanel) listener.partner).updateBottomBar(dy, first);
    }
    public static final void updateSelectionOnScroll(GridScrollListener4 listener, RecyclerView recyclerView, int dx, int dy) {
        View focused = ((SnapHelperFinder) listener.host).findSnapView(recyclerView.getLayoutManager());
        if (focused == null) {
            return;
        }

        CenterSelectionScene scene = (CenterSelectionScene) listener.partner;
        int position = recyclerView.getChildAdapterPosition(focused);
        // Example: with pendingPosition 3 and the snap view now at 4, code 22 is posted for 3,
        // pendingPosition becomes 4, and code 21 is posted for 4. Later frames that stay on 4 post
        // nothing.
        if (scene.pendingPosition != position) {
            int oldPos = scene.pendingPosition;
            // -1 means either no position has been tracked yet or the earlier snap view had no
            // adapter position, so there is no item to post for.
            if (oldPos != -1) {
                Runnable r = new ARunnableS42S0101000_32(oldPos, scene, 22);
                HandlerHook.viewPost(scene.contentView, r);
            }
            scene.pendingPosition = position;
            if (position != -1) {
                Runnable r = new ARunnableS42S0101000_32(position, scene, 21);
                HandlerHook.viewPost(scene.contentView, r);
            }
        }
    }
}
