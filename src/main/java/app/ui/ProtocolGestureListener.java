/*
 * Forwards gestures from a GestureDetector to the list held in owner.consumers. Taps and double
 * taps go to the consumers in list order until one returns true. A long press sets the owner's
 * isLongPressed flag and notifies every consumer. A scroll sets isScrolling, and once a consumer
 * accepts a scroll, later scrolls stick to it through owner.activeProtocol.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ss.android.ugc.aweme.feed.landscape.cell.assem.ability.LandscapeGestureConsumeProtocol;

import java.util.Iterator;
import java.util.List;

public final class ProtocolGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ProtocolGestureOwner owner;

    public ProtocolGestureListener(ProtocolGestureOwner protocolGestureOwner) {
        this.owner = protocolGestureOwner;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        Iterator it = ((List) this.owner.consumers.getValue()).iterator();
        while (it.hasNext()) {
            if (((LandscapeGestureConsumeProtocol) it.next()).onDoubleTap(e)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        this.owner.isLongPressed = true;
        // Every consumer gets onConsumeStart, with no early stop, since a long press has no result
        // to report.
        Iterator it = ((List) this.owner.consumers.getValue()).iterator();
        while (it.hasNext()) {
            ((LandscapeGestureConsumeProtocol) it.next()).onConsumeStart();
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Without a starting event the scroll is ignored and isScrolling is left unchanged.
        if (e1 == null) {
            return false;
        }
        this.owner.isScrolling = true;
        LandscapeGestureConsumeProtocol landscapeGestureConsumeProtocol = this.owner.activeProtocol;
        // Once a consumer has been chosen, later scrolls go straight to it and count as handled,
        // whatever it does with them.
        if (landscapeGestureConsumeProtocol != null) {
            landscapeGestureConsumeProtocol.onScroll(e1, e2, distanceX, distanceY);
            return true;
        }
        Iterator it = ((List) this.owner.consumers.getValue()).iterator();
        while (it.hasNext()) {
            LandscapeGestureConsumeProtocol landscapeGestureConsumeProtocol2 = (LandscapeGestureConsumeProtocol) it.next();
            if (landscapeGestureConsumeProtocol2.onScroll(e1, e2, distanceX, distanceY)) {
                // The first consumer that accepts becomes activeProtocol, and nothing in this
                // listener resets it.
                this.owner.activeProtocol = landscapeGestureConsumeProtocol2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        Iterator it = ((List) this.owner.consumers.getValue()).iterator();
        while (it.hasNext()) {
            if (((LandscapeGestureConsumeProtocol) it.next()).onSingleTapConfirmed(e)) {
                return true;
            }
        }
        return false;
    }
}
