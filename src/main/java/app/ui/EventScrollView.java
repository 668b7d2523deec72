/*
 * A ScrollView that hides the view tagged "DottedLineView" when a touch goes down, moves or lifts.
 * On lift or cancel it passes ScrollEndEvent to the DataChannel, if one is set. The tagged view is
 * found by searching the children, and the result is cached in a field shared by onTouchEvent and
 * setScrolling. The constructor turns off over-scroll effects, and the view never intercepts
 * touches, so its children see every event first.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.ScrollEndEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Iterator;

public final class EventScrollView extends ScrollView {
    public DottedLineView dottedLineView;
    public DataChannel dataChannel;

    // Searches the children for the tagged view; descends into the first child group if no child holds it.
    public static DottedLineView findDottedLineView(ViewGroup viewGroup) {
        Iterator<View> it = new ViewChildren(viewGroup).iterator();
        while (true) {
            ViewIterator childIterator = (ViewIterator) it;
            if (!childIterator.hasNext()) {
                return null;
            }
            View child = (View) childIterator.next();
            View findViewWithTag = child.findViewWithTag("DottedLineView");
            if (findViewWithTag != null) {
                return (DottedLineView) findViewWithTag;
            }
            if (child instanceof ViewGroup) {
                return findDottedLineView((ViewGroup) child);
            }
        }
    }

    private final void setScrolling(boolean z) {
        if (z) {
            // The search runs only while no view has been cached, so a failed lookup is retried on
            // the next call.
            if (this.dottedLineView == null) {
                this.dottedLineView = findDottedLineView(this);
            }
            DottedLineView dottedLineView2 = this.dottedLineView;
            if (dottedLineView2 != null) {
                LiveUtilsKt.setGone(dottedLineView2);
            }
        }
    }

    public EventScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // 2 is View.OVER_SCROLL_NEVER, so no edge glow or over-scroll stretch is drawn.
        setOverScrollMode(2);
    }

    public final DataChannel getDataChannel() {
        return this.dataChannel;
    }

    public final void setDataChannel(DataChannel dataChannel2) {
        this.dataChannel = dataChannel2;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The action is reported only when the whitelist allows this key; the event is dispatched
        // either way.
        if (BroadcastWhitelist.isAllowed("dispatchScrollViewTouchEvent")) {
            ActionLogger.report();
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false keeps the scroll view from taking a gesture away from a child.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent != null) {
            // Action 1 is ACTION_UP. The dotted line is hidden only on a single-pointer lift.
            if (motionEvent.getAction() == 1 && motionEvent.getPointerCount() == 1) {
                if (this.dottedLineView == null) {
                    this.dottedLineView = findDottedLineView(this);
                }
                DottedLineView dottedLineView2 = this.dottedLineView;
                if (dottedLineView2 != null) {
                    LiveUtilsKt.setGone(dottedLineView2);
                }
            }
            Integer valueOf = Integer.valueOf(motionEvent.getAction());
            if (valueOf != null) {
                // 0 (ACTION_DOWN) and 2 (ACTION_MOVE) hide the dotted line. 1 (ACTION_UP) and 3
                // (ACTION_CANCEL) call setScrolling(false), which does nothing, and then send the
                // scroll-end event.
                if (valueOf.intValue() == 0) {
                    setScrolling(true);
                } else {
                    if (valueOf.intValue() == 2) {
                        setScrolling(true);
                    } else {
                        if (valueOf.intValue() == 1 || valueOf.intValue() == 3) {
                            setScrolling(false);
                            DataChannel dataChannel3 = this.dataChannel;
                            if (dataChannel3 != null) {
                                // ScrollEndEvent.class is passed to the channel's bG2 only when a
                                // channel has been set through setDataChannel.
                                dataChannel3.bG2(ScrollEndEvent.class);
                            }
                        }
                    }
                }
            }
        }
        return super.onTouchEvent(motionEvent);
    }
}
