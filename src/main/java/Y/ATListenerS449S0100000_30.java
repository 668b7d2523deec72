/*
 * Serves seven kinds of touch handling through one listener, with onTouch casting the target to
 * the type that the constructor's kind expects. Some kinds only watch the gesture and return false
 * so the view still handles it: they mirror a press onto an ancestor, or stop the parent from
 * intercepting. Others take over the gesture: a copy of the event is sent to a page host, or three
 * tappable cards are driven through a state machine. Two kinds test on the first down whether the
 * touch began inside a content view, remember the answer for the rest of the gesture, and pass
 * outside touches on in shifted coordinates. Any unlisted kind returns false.
 */
package Y;

import X.CardStateMachine;
import X.IdleState28;
import X.NoticeBottomView;
import X.OffsetTouchRelay;
import X.RavenComponentUtils;
import X.RavenPageHost;
import X.RecommendCardHolder;
import X.RecommendClickEvent;
import X.RecommendResetEvent;
import X.RecommendShowEvent;
import X.TouchRelayHolder;
import X.TouchStateHolder;
import X.TuxDialogHelper;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.cardview.widget.CardView;

import com.bytedance.hybrid.spark.raven.transparent.TransparentAssem;
import com.ss.android.ugc.aweme.feed.prompt.panel.PromptMainPageFragmentV2;
import com.ss.android.ugc.aweme.recommendationcard.view.EffectRecommendationBaseViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public class ATListenerS449S0100000_30 implements View.OnTouchListener {
    /**
     * Picks the branch in onTouch; the target must be of the type that branch casts to, or every
     * event throws ClassCastException.
     */
    public final int kind;
    public Object target;

    public ATListenerS449S0100000_30(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        float f;
        boolean inside = false;
        switch (this.kind) {
            case 0:
                // Mirror the press state onto the nearest ancestor with id w9j.
                int action = motionEvent.getAction();
                // Action 0 is down and 1 and 3 are up and cancel; any other action, such as a
                // move, changes nothing.
                if (action != 0) {
                    if (action == 1 || action == 3) {
                        ViewParent parent = ((NoticeBottomView) this.target).getParent();
                        if (parent instanceof View) {
                            View view2 = (View) parent;
                            // The walk ends at the first ancestor whose id matches, or when a
                            // parent is null or not a View, so with no match no view's state
                            // changes.
                            while (true) {
                                if (view2 != null) {
                                    if (view2.getId() == R.id.w9j) {
                                        view2.setPressed(false);
                                        break;
                                    } else {
                                        ViewParent parent2 = view2.getParent();
                                        if (!(parent2 instanceof View)) {
                                            break;
                                        }
                                        view2 = (View) parent2;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        // Every path of this kind returns false, so NoticeBottomView still handles
                        // the event itself.
                        return false;
                    }
                    return false;
                }
                // Same upward walk as for release, but it sets the matched ancestor pressed.
                ViewParent parent3 = ((NoticeBottomView) this.target).getParent();
                if (parent3 instanceof View) {
                    View view3 = (View) parent3;
                    while (true) {
                        if (view3 != null) {
                            if (view3.getId() == R.id.w9j) {
                                view3.setPressed(true);
                                break;
                            } else {
                                ViewParent parent4 = view3.getParent();
                                if (!(parent4 instanceof View)) {
                                    break;
                                }
                                view3 = (View) parent4;
                            }
                        } else {
                            break;
                        }
                    }
                }
                return false;
            case 1:
                // The host gets a copy, so moving its location leaves the original event
                // unchanged; the copy is recycled on both paths.
                MotionEvent obtain = MotionEvent.obtain(motionEvent);
                float x = obtain.getX();
                float y = obtain.getY();
                ((TransparentAssem) this.target).getClass();
                obtain.setLocation(x, y + 0);
                TransparentAssem transparentAssem = (TransparentAssem) this.target;
                transparentAssem.getClass();
                RavenPageHost findHost = RavenComponentUtils.findHost(transparentAssem);
                if (findHost != null) {
                    // The host's own result is returned; with no host found, the event is not
                    // consumed.
                    boolean dispatchTouch = findHost.dispatchTouch(view, obtain);
                    obtain.recycle();
                    return dispatchTouch;
                }
                obtain.recycle();
                return false;
            case 2:
                CardStateMachine cardStateMachine = ((RecommendCardHolder) this.target).chooseMediaViewModel;
                if (cardStateMachine != null) {
                    // Interaction is enabled again at the start of each event, so one vertical
                    // drag disables it only until the next event arrives.
                    cardStateMachine.setInteractionEnabled(true);
                }
                if (motionEvent != null) {
                    Integer valueOf = Integer.valueOf(motionEvent.getActionMasked());
                    if (valueOf != null) {
                        // Down (0) and a further pointer down (5) go to the else branch: they
                        // record the down point and ask the parent not to intercept. This lets the
                        // card keep horizontal movement.
                        if (valueOf.intValue() != 0 && valueOf.intValue() != 5) {
                            if (valueOf != null) {
                                if (valueOf.intValue() == 2) {
                                    ((RecommendCardHolder) this.target).moveX = motionEvent.getX();
                                    ((RecommendCardHolder) this.target).moveY = motionEvent.getY();
                                    float f2 = ((RecommendCardHolder) this.target).downX;
                                    RecommendCardHolder recommendCardHolder = (RecommendCardHolder) this.target;
                                    // Horizontal distance from the down point; the vertical
                                    // distance is computed in the test below.
                                    f = f2 - recommendCardHolder.moveX;
                                    // A mostly vertical drag gives the gesture back to the parent.
                                    if (Math.abs(recommendCardHolder.downY - recommendCardHolder.moveY) >= 100.0f && Math.abs(f) < 50.0f) {
                                        CardStateMachine cardStateMachine2 = ((RecommendCardHolder) this.target).chooseMediaViewModel;
                                        if (cardStateMachine2 != null) {
                                            cardStateMachine2.setInteractionEnabled(false);
                                        }
                                        ViewParent parent5 = ((RecommendCardHolder) this.target).getParent();
                                        if (parent5 != null) {
                                            parent5.requestDisallowInterceptTouchEvent(false);
                                        }
                                        // Returning here skips the reset event and the state
                                        // machine feed below, so that machine never sees this
                                        // move.
                                        return false;
                                    }
                                } else if (valueOf.intValue() == 1 || valueOf.intValue() == 3) {
                                    ((RecommendCardHolder) this.target).upX = motionEvent.getX();
                                    ViewParent parent6 = ((RecommendCardHolder) this.target).getParent();
                                    if (parent6 != null) {
                                        // On up or cancel the parent may intercept again, whether
                                        // or not the release counts as a tap.
                                        parent6.requestDisallowInterceptTouchEvent(false);
                                    }
                                    // A release with little horizontal movement counts as a tap on one of the cards.
                                    if (Math.abs(((RecommendCardHolder) this.target).downX - ((RecommendCardHolder) this.target).upX) <= 10.0f) {
                                        RecommendCardHolder recommendCardHolder2 = (RecommendCardHolder) this.target;
                                        View findViewById = recommendCardHolder2.findViewById(R.id.hl9);
                                        CardView cardView = (CardView) findViewById;
                                        CardView cardView4 = (CardView) recommendCardHolder2.findViewById(R.id.tuc);
                                        CardView cardView2 = (CardView) recommendCardHolder2.findViewById(R.id.x4h);
                                        CardView cardView3 = (CardView) recommendCardHolder2.findViewById(R.id.gi7);
                                        // Card gi7 is checked first and wins over the others; a
                                        // tap on it sends a click event and no state change.
                                        if (RecommendCardHolder.isEventInside(motionEvent, cardView3)) {
                                            EffectRecommendationBaseViewModel effectRecommendationBaseViewModel = recommendCardHolder2.audioBitDepth;
                                            if (effectRecommendationBaseViewModel != null) {
                                                effectRecommendationBaseViewModel.dispatchEvent(new RecommendClickEvent(recommendCardHolder2.getContext()));
                                            }
                                            return false;
                                        }
                                        // Cards hl9, tuc and x4h map to states vcn, vcs and vcq.
                                        // Tapping the card of the current state sends a show
                                        // event, and tapping it from either of the other two
                                        // states switches to that card's state. Any other state
                                        // does nothing.
                                        if (RecommendCardHolder.isEventInside(motionEvent, cardView)) {
                                            CardStateMachine cardStateMachine3 = recommendCardHolder2.chooseMediaViewModel;
                                            if (cardStateMachine3 != null) {
                                                Integer currentState = cardStateMachine3.getCurrentState();
                                                if (currentState != null) {
                                                    if (currentState.intValue() == R.id.vcn) {
                                                        EffectRecommendationBaseViewModel effectRecommendationBaseViewModel2 = recommendCardHolder2.audioBitDepth;
                                                        if (effectRecommendationBaseViewModel2 != null) {
                                                            effectRecommendationBaseViewModel2.dispatchEvent(new RecommendShowEvent(recommendCardHolder2.getContext()));
                                                        }
                                                    } else if (currentState.intValue() == R.id.vcs || currentState.intValue() == R.id.vcq) {
                                                        CardStateMachine cardStateMachine5 = recommendCardHolder2.chooseMediaViewModel;
                                                        if (cardStateMachine5 != null) {
                                                            cardStateMachine5.switchToState(R.id.vcn);
                                                        }
                                                    }
                                                }
                                            }
                                            return false;
                                        } else if (RecommendCardHolder.isEventInside(motionEvent, cardView4)) {
                                            CardStateMachine cardStateMachine6 = recommendCardHolder2.chooseMediaViewModel;
                                            if (cardStateMachine6 != null) {
                                                Integer currentState2 = cardStateMachine6.getCurrentState();
                                                if (currentState2 != null) {
                                                    if (currentState2.intValue() == R.id.vcs) {
                                                        EffectRecommendationBaseViewModel effectRecommendationBaseViewModel3 = recommendCardHolder2.audioBitDepth;
                                                        if (effectRecommendationBaseViewModel3 != null) {
                                                            effectRecommendationBaseViewModel3.dispatchEvent(new RecommendShowEvent(recommendCardHolder2.getContext()));
                                                        }
                                                    } else if (currentState2.intValue() == R.id.vcn || currentState2.intValue() == R.id.vcq) {
                                                        CardStateMachine cardStateMachine8 = recommendCardHolder2.chooseMediaViewModel;
                                                        if (cardStateMachine8 != null) {
                                                            cardStateMachine8.switchToState(R.id.vcs);
                                                        }
                                                    }
                                                }
                                            }
                                            return false;
                                        } else if (RecommendCardHolder.isEventInside(motionEvent, cardView2)) {
                                            CardStateMachine cardStateMachine9 = recommendCardHolder2.chooseMediaViewModel;
                                            if (cardStateMachine9 != null) {
                                                Integer currentState3 = cardStateMachine9.getCurrentState();
                                                if (currentState3 != null) {
                                                    if (currentState3.intValue() == R.id.vcq) {
                                                        EffectRecommendationBaseViewModel effectRecommendationBaseViewModel4 = recommendCardHolder2.audioBitDepth;
                                                        if (effectRecommendationBaseViewModel4 != null) {
                                                            effectRecommendationBaseViewModel4.dispatchEvent(new RecommendShowEvent(recommendCardHolder2.getContext()));
                                                        }
                                                    } else if (currentState3.intValue() == R.id.vcn || currentState3.intValue() == R.id.vcs) {
                                                        CardStateMachine cardStateMachine11 = recommendCardHolder2.chooseMediaViewModel;
                                                        if (cardStateMachine11 != null) {
                                                            cardStateMachine11.switchToState(R.id.vcq);
                                                        }
                                                    }
                                                }
                                            }
                                            return false;
                                        } else {
                                            // A tap outside all four cards is also not consumed,
                                            // and like every tap branch it skips the reset and
                                            // state machine feed.
                                            return false;
                                        }
                                    }
                                }
                            }
                        } else {
                            ((RecommendCardHolder) this.target).downX = motionEvent.getX();
                            ((RecommendCardHolder) this.target).downY = motionEvent.getY();
                            ViewParent parent7 = ((RecommendCardHolder) this.target).getParent();
                            if (parent7 != null) {
                                parent7.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }
                }
                // Reached by a down, a pointer down, a move that is not a mostly vertical drag, a
                // release that moved more than 10 px, other actions and a null event. Each sends a
                // reset and feeds the event to the state machine.
                EffectRecommendationBaseViewModel effectRecommendationBaseViewModel5 = ((RecommendCardHolder) this.target).audioBitDepth;
                if (effectRecommendationBaseViewModel5 != null) {
                    effectRecommendationBaseViewModel5.dispatchEvent(RecommendResetEvent.INSTANCE);
                }
                CardStateMachine cardStateMachine12 = ((RecommendCardHolder) this.target).chooseMediaViewModel;
                if (cardStateMachine12 != null) {
                    cardStateMachine12.onTouchEvent(motionEvent);
                }
                // Consumed, so the holder receives the rest of the gesture.
                return true;
            case 3:
                // Only a down resets the holder to the idle state and refreshes it. Every event,
                // down or not, returns the configured consumeTouch flag.
                if (motionEvent.getAction() == 0) {
                    TouchStateHolder touchStateHolder = (TouchStateHolder) this.target;
                    touchStateHolder.state = IdleState28.INSTANCE;
                    touchStateHolder.updateState();
                }
                return ((TouchStateHolder) this.target).config.consumeTouch;
            case 4:
                // While the bundle is dismissing, touches are left to the view unless
                // acrossActivities is set.
                if (((TouchRelayHolder) this.target).toastConfig.bundle.isDismissing && !((TouchRelayHolder) this.target).toastConfig.bundle.acrossActivities) {
                    return false;
                }
                int rawX = (int) motionEvent.getRawX();
                int rawY = (int) motionEvent.getRawY();
                // The hit test runs only on down; touchInContent keeps its result for the rest of
                // the gesture, so a drag that leaves the content still stays with the view.
                if (motionEvent.getAction() == 0) {
                    TouchRelayHolder touchRelayHolder = (TouchRelayHolder) this.target;
                    int[] iArr = new int[2];
                    View view2 = touchRelayHolder.rootView;
                    if (view2 == null) {
                        view2 = null;
                    }
                    view2.findViewById(R.id.eke).getLocationOnScreen(iArr);
                    int i3 = iArr[0];
                    int i4 = iArr[1];
                    View findViewById2 = view2.findViewById(R.id.eke);
                    int measuredWidth = i3 + findViewById2.getMeasuredWidth();
                    int measuredHeight = i4 + findViewById2.getMeasuredHeight();
                    // Edges count as inside. Example: eke at screen (100, 400) measuring 300 by
                    // 200 gives x from 100 to 400 and y from 400 to 600, so a raw point (250, 500)
                    // is inside.
                    touchRelayHolder.touchInContent = i4 <= rawY && rawY <= measuredHeight && i3 <= rawX && rawX <= measuredWidth;
                }
                TouchRelayHolder touchRelayHolder2 = (TouchRelayHolder) this.target;
                if (touchRelayHolder2.touchInContent) {
                    return false;
                }
                // Forward touches outside the content, in screen coordinates, to what lies beneath.
                int[] iArr3 = new int[2];
                View view3 = touchRelayHolder2.rootView;
                (view3 != null ? view3 : null).getLocationOnScreen(iArr3);
                // This shifts the event itself by the root's screen position. Example: root at (0,
                // 800) and a local point (50, 20) become (50, 820), so a receiver placed at the
                // screen origin gets screen coordinates.
                motionEvent.offsetLocation(iArr3[0], iArr3[1]);
                TouchRelayHolder touchRelayHolder3 = (TouchRelayHolder) this.target;
                View touchTargetView = touchRelayHolder3.toastConfig.touchTarget;
                // A set touch target takes precedence over the activity; if it is detached, the
                // event is dropped but still consumed.
                if (touchTargetView != null) {
                    if (touchTargetView.isAttachedToWindow()) {
                        touchTargetView.dispatchTouchEvent(motionEvent);
                    }
                    return true;
                }
                Activity findActivity = TuxDialogHelper.findActivity(touchRelayHolder3.hostContext);
                if (findActivity != null) {
                    findActivity.dispatchTouchEvent(motionEvent);
                    return true;
                }
                // Every outside touch returns true here, even when no activity is found and the
                // event goes nowhere.
                return true;
            case 5:
                // Works like the kind before it, with three differences: it uses content view xez
                // and makes no dismiss check. It also sends outside touches only to the host
                // activity.
                int rawX2 = (int) motionEvent.getRawX();
                int rawY2 = (int) motionEvent.getRawY();
                if (motionEvent.getAction() == 0) {
                    OffsetTouchRelay offsetTouchRelay = (OffsetTouchRelay) this.target;
                    int[] iArr4 = new int[2];
                    View view4 = offsetTouchRelay.rootView;
                    if (view4 == null) {
                        view4 = null;
                    }
                    View findViewById3 = view4.findViewById(R.id.xez);
                    // Without an xez view, inside stays false, so the whole gesture counts as
                    // outside and is relayed.
                    if (findViewById3 != null) {
                        findViewById3.getLocationOnScreen(iArr4);
                        int i5 = iArr4[0];
                        int i6 = iArr4[1];
                        int measuredWidth2 = i5 + findViewById3.getMeasuredWidth();
                        int measuredHeight2 = i6 + findViewById3.getMeasuredHeight();
                        if (i6 <= rawY2 && rawY2 <= measuredHeight2 && i5 <= rawX2 && rawX2 <= measuredWidth2) {
                            inside = true;
                        }
                    }
                    offsetTouchRelay.touchInContent = inside;
                }
                OffsetTouchRelay offsetTouchRelay2 = (OffsetTouchRelay) this.target;
                if (offsetTouchRelay2.touchInContent) {
                    // A gesture that began inside xez is left to the view for its whole length.
                    return false;
                }
                int[] iArr6 = new int[2];
                View view5 = offsetTouchRelay2.rootView;
                (view5 != null ? view5 : null).getLocationOnScreen(iArr6);
                // Same screen-position shift as the kind before, applied to the event passed in.
                motionEvent.offsetLocation(iArr6[0], iArr6[1]);
                final Activity findActivity2 = TuxDialogHelper.findActivity(((OffsetTouchRelay) this.target).hostContext);
                if (findActivity2 != null) {
                    findActivity2.dispatchTouchEvent(motionEvent);
                    return true;
                }
                // As before, an outside touch is consumed even when no activity is found.
                return true;
            case 6:
                // Only while cameraProxy is above 5 do a down and a move ask the parent not to
                // intercept.
                if (motionEvent.getAction() == 0 && ((PromptMainPageFragmentV2) this.target).cameraProxy > 5) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (motionEvent.getAction() == 2 && ((PromptMainPageFragmentV2) this.target).cameraProxy > 5) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Only an up (1) lets the parent intercept again; every action of this kind
                // returns false, so the view still handles it.
                if (motionEvent.getAction() == 1) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                return false;
            default:
                return false;
        }
    }
}
