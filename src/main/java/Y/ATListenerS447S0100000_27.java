/*
 * Routes touch events for several unrelated views through one listener, with onTouch casting the
 * target to the type that the constructor's kind expects. Kind 0 mirrors a press onto an ancestor,
 * kind 2 keeps a holder's pressed state while the press stays within the touch slop, and kind 3
 * reports a touch on a container. Kind 1 hands the event to a two-argument function, kind 0 runs a
 * configured click action on release, and any other kind returns false.
 */
package Y;

import X.Action14;
import X.GroupHolder;
import X.HashtagViewHolder2;
import X.OverlaySnapshot;
import X.StringBuilderUtils;
import X.ViewUtils5;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

public class ATListenerS447S0100000_27 implements View.OnTouchListener {
    /**
     * Picks the branch in onTouch; the target must be of the type that branch casts to, or every
     * event throws ClassCastException.
     */
    public final int kind;
    public Object target;

    public ATListenerS447S0100000_27(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                // getAction() of 1 is ACTION_UP; the value is not masked, so a secondary pointer
                // going up does not match. Both paths return true, so the view's own touch
                // handling never receives these events.
                if (motionEvent.getAction() == 1) {
                    Action14 action14 = ((OverlaySnapshot) this.target).config.clickAction;
                    if (action14 != null) {
                        StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("[click] x=").append(motionEvent.getX()).append(" y=").append(motionEvent.getY()));
                        motionEvent.getX();
                        motionEvent.getY();
                        action14.execute();
                    }
                    return true;
                }
                return true;
            case 1:
                // The function's Boolean result decides whether the event is consumed; a null
                // result fails on unboxing.
                return ((Boolean) ((Function2) this.target).invoke(view, motionEvent)).booleanValue();
            case 2:
                HashtagViewHolder2 hashtagViewHolder2 = (HashtagViewHolder2) this.target;
                if (view != null) {
                    if (view.isEnabled()) {
                        if (motionEvent != null) {
                            // Masked actions: 0 is down, 5 a further pointer down (ignored), 2
                            // move, 1 up and 3 cancel.
                            Integer valueOf = Integer.valueOf(motionEvent.getActionMasked());
                            if (valueOf != null) {
                                if (valueOf.intValue() == 0) {
                                    hashtagViewHolder2.downX = motionEvent.getX();
                                    hashtagViewHolder2.downY = motionEvent.getY();
                                    hashtagViewHolder2.setPressedState(true);
                                } else if (valueOf.intValue() != 5) {
                                    if (valueOf.intValue() == 2) {
                                        hashtagViewHolder2.moveX = motionEvent.getX();
                                        hashtagViewHolder2.moveY = motionEvent.getY();
                                        // Example: with a slop of 24 px, a down at (100, 100) and
                                        // a move to (110, 130) give 10 and 30; 30 exceeds 24, so
                                        // the press is cleared.
                                        float abs = Math.abs(hashtagViewHolder2.downX - hashtagViewHolder2.moveX);
                                        float abs2 = Math.abs(hashtagViewHolder2.downY - hashtagViewHolder2.moveY);
                                        float scaledTouchSlop = ViewConfiguration.get(hashtagViewHolder2.itemView.getContext()).getScaledTouchSlop();
                                        // Moving beyond the touch slop cancels the pressed state.
                                        if (abs > scaledTouchSlop || abs2 > scaledTouchSlop) {
                                            hashtagViewHolder2.setPressedState(false);
                                        }
                                    } else if (valueOf.intValue() == 3 || valueOf.intValue() == 1) {
                                        hashtagViewHolder2.setPressedState(false);
                                    }
                                }
                            }
                        }
                    }
                }
                // Always false, so the view still handles each event itself while the pressed
                // state is tracked here.
                return false;
            case 3:
                GroupHolder groupHolder = (GroupHolder) this.target;
                ViewGroup viewGroup = groupHolder.container;
                // Every event, whatever its action, is reported and consumed.
                ViewUtils5.onContainerTouched(groupHolder.owner, viewGroup);
                return true;
            default:
                return false;
        }
    }
}
