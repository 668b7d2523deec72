/*
 * Handles gestures on a co-host window view: a down event can feed raw screen coordinates to the
 * host's barrage session, a long press posts a LongPressEvent, and taps, scrolls and flings
 * trigger nothing further.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bytedance.android.livesdk.dataChannel.GlobalLikeContinueTarget;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class CoHostGestureListener
        implements GestureDetector.OnGestureListener {
    public final CoHostWindowView host;

    public CoHostGestureListener(CoHostWindowView host) {
        this.host = host;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        // Forwards when the user is in battle, or when the like area is optimized and the global
        // GlobalLikeContinueTarget value counts as true; the global lookup is skipped once the
        // first test passes. The method returns true on every path, even when there is no session.
        if ((host.isUserInBattle())
                || ((host.isLikeAreaOptimized)
                && (LiveUtilsKt.isTrue((Boolean) DataChannelGlobal.LLILLJJLI.cd0(GlobalLikeContinueTarget.class))))) {
            BarrageSession session = host.barrageSession;
            if (session != null) {
                session.onTouchDown(event.getRawX(), event.getRawY());
            }
        }
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        // No long-press event is posted while the host has no co-host info.
        if (host.coHostInfo == null) {
            return;
        }
        EventDispatcher.getInstance().post(new LongPressEvent());
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
