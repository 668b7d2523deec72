/*
 * Dispatches touch events for several unrelated views through one View.OnTouchListener. The
 * constructor stores a target object and the integer $t, and onTouch switches on $t, casts target
 * to the type that case expects and runs that case's logic. Most cases read MotionEvent action
 * codes (0 down, 1 up, 2 move, 3 cancel, 4 outside) and update state on the target, such as alpha,
 * focus, touch flags or pending handler callbacks. Most cases return false so the view's own
 * handling still runs, while cases 0, 7, 10 and 12 can return true and consume the event.
 */
package Y;

import X.AbilityRegistry;
import X.EncodedText;
import X.TextUtils6;
import X.TouchTargetCallback;
import X.ViewBindingCache;
import X.ViewExtensionKt;
import X.ViewUtils5;
import X.PoiReviewEntranceView;
import X.CommentPoiAnchorView;
import X.TouchStateHolder;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bytedance.android.livesdk.feed.drawerfeed.search.LiveSearchResultFragment;
import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.ugc.aweme.poi.claim.view.IPoiClaimListAssemAbility;
import com.ss.android.ugc.aweme.poi.claim.view.IPoiClaimSelectRootAssemAbility;
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimSearchAssem;
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseActivityAssem;
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseAssem;
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailContentHeaderBaseAssemV3;
import com.ss.android.ugc.aweme.poi.map.assem.PoiStaticMapAssem;
import com.ss.android.ugc.profile.business.profile.tab.MTAwemeListFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

/**
 * Touch listener shared by several views; {@code $t} selects the behaviour applied to {@code target}.
 */
public class ATListenerS443S0100000_22 implements View.OnTouchListener {
    /**
     * Selects the branch in onTouch and is fixed at construction; a value with no case makes
     * onTouch return false without touching target.
     */
    public final int $t;
    /**
     * Cast in onTouch to the type its $t case expects, so pairing a target with the wrong $t
     * throws ClassCastException on the first touch.
     */
    public Object target;

    public ATListenerS443S0100000_22(Object target, int i) {
        this.$t = i;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean result = true;
        switch(this.$t) {
            case 0:
                // Only ACTION_OUTSIDE (4), a touch landing outside the popup, dismisses it and
                // consumes the event; a null event or any other action is left to the popup.
                if (motionEvent == null || motionEvent.getAction() != 4) {
                    return false;
                }
                ((PopupWindow) this.target).dismiss();
                return true;
            case 1:
                if (motionEvent != null) {
                    // On down the root ability enters search mode and the list ability switches to
                    // searching; either ability may be absent and is then skipped.
                    if (motionEvent.getAction() == 0) {
                        IPoiClaimSelectRootAssemAbility iPoiClaimSelectRootAssemAbility = (IPoiClaimSelectRootAssemAbility) ((PoiClaimSearchAssem) this.target).rootAbility.getValue();
                        if (iPoiClaimSelectRootAssemAbility != null) {
                            iPoiClaimSelectRootAssemAbility.setSearchActive(true);
                        }
                        IPoiClaimListAssemAbility iPoiClaimListAssemAbility = AbilityRegistry.getAbility(AbilityRegistry.getScope((PoiClaimSearchAssem) this.target), IPoiClaimListAssemAbility.class, null);
                        if (iPoiClaimListAssemAbility != null) {
                            iPoiClaimListAssemAbility.setSearching(true);
                        }
                        if (motionEvent == null) {
                            return false;
                        }
                    }
                    // On up focus moves to the search view; returning false lets the view's normal
                    // handling run as well.
                    if (motionEvent.getAction() == 1) {
                        View searchView = ((PoiClaimSearchAssem) this.target).searchView;
                        if (searchView != null) {
                            searchView.requestFocus();
                        }
                    }
                }
                return false;
            case 2:
                PoiCollectStatusBaseActivityAssem activityAssem = (PoiCollectStatusBaseActivityAssem) this.target;
                // Press feedback is applied only while switching is allowed and favourites are
                // enabled; otherwise the event passes through with no change.
                if (activityAssem.allowSwitch && activityAssem.isFavoriteEnabled()) {
                    Integer valueOf;
                    if (motionEvent != null) {
                        valueOf = Integer.valueOf(motionEvent.getAction());
                        if (valueOf != null) {
                            // Down and move dim the action view to 0.7 alpha while the finger is
                            // held.
                            if (valueOf.intValue() == 0) {
                                View actionView = ((PoiCollectStatusBaseActivityAssem) this.target).getActionView();
                                if (actionView != null) {
                                    ViewUtils5.setAlpha(actionView, 0.7f);
                                }
                                return false;
                            } else if (valueOf.intValue() == 2) {
                                View actionView = ((PoiCollectStatusBaseActivityAssem) this.target).getActionView();
                                if (actionView != null) {
                                    ViewUtils5.setAlpha(actionView, 0.7f);
                                }
                                return false;
                            }
                        }
                    } else {
                        valueOf = null;
                    }
                    // Up, cancel or any other action restores full alpha, so the view does not
                    // stay dimmed after the gesture ends.
                    if (valueOf != null && valueOf.intValue() == 1) {
                        View actionView = ((PoiCollectStatusBaseActivityAssem) this.target).getActionView();
                        if (actionView != null) {
                            ViewUtils5.setAlpha(actionView, 1.0f);
                        }
                    } else {
                        View actionView2 = ((PoiCollectStatusBaseActivityAssem) this.target).getActionView();
                        if (actionView2 != null) {
                            ViewUtils5.setAlpha(actionView2, 1.0f);
                        }
                    }
                }
                return false;
            case 3:
                PoiCollectStatusBaseAssem baseAssem = (PoiCollectStatusBaseAssem) this.target;
                // Same press feedback as case 2, except that getActionView is passed to
                // ViewUtils5.setAlpha without a null check.
                if (baseAssem.allowSwitch && baseAssem.isFavoriteEnabled()) {
                    Integer valueOf2;
                    if (motionEvent != null) {
                        valueOf2 = Integer.valueOf(motionEvent.getAction());
                        if (valueOf2 != null) {
                            if (valueOf2.intValue() == 0) {
                                ViewUtils5.setAlpha(((PoiCollectStatusBaseAssem) this.target).getActionView(), 0.7f);
                                return false;
                            } else if (valueOf2.intValue() == 2) {
                                ViewUtils5.setAlpha(((PoiCollectStatusBaseAssem) this.target).getActionView(), 0.7f);
                                return false;
                            }
                        }
                    } else {
                        valueOf2 = null;
                    }
                    if (valueOf2 != null && valueOf2.intValue() == 1) {
                        ViewUtils5.setAlpha(((PoiCollectStatusBaseAssem) this.target).getActionView(), 1.0f);
                    } else {
                        ViewUtils5.setAlpha(((PoiCollectStatusBaseAssem) this.target).getActionView(), 1.0f);
                    }
                }
                return false;
            case 4:
                ((PoiDetailContentHeaderBaseAssemV3) this.target).getClass();
                // Cases 4, 5, 6 and 13 share this static header handler, given the event and the
                // touched view; the getClass call before it makes a null target throw before the
                // handler runs.
                PoiDetailContentHeaderBaseAssemV3.onHeaderTouch(motionEvent, view);
                return false;
            case 5:
                ((PoiDetailContentHeaderBaseAssemV3) this.target).getClass();
                PoiDetailContentHeaderBaseAssemV3.onHeaderTouch(motionEvent, view);
                return false;
            case 6:
                ((PoiDetailContentHeaderBaseAssemV3) this.target).getClass();
                PoiDetailContentHeaderBaseAssemV3.onHeaderTouch(motionEvent, view);
                return false;
            case 7:
                // Consumption follows the result of the lazily created GestureDetector, so the
                // map's gesture handling decides whether the event is swallowed.
                return ((GestureDetector) ((PoiStaticMapAssem) this.target).gestureDetectorLazy.getValue()).onTouchEvent(motionEvent);
            case 8:
                // Down asks the parent not to intercept, so a scrolling container cannot take over
                // the gesture; up or cancel lifts that request and fires a click on the view. Move
                // events change nothing.
                switch (motionEvent.getAction()) {
                    case 0:
                        ((PoiReviewEntranceView) this.target).getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case 1:
                    case 3:
                        ((PoiReviewEntranceView) this.target).getParent().requestDisallowInterceptTouchEvent(false);
                        view.performClick();
                        break;
                }
                return false;
            case 9:
                // When tracking is off every event is ignored.
                if (!((TouchStateHolder) this.target).trackingEnabled) {
                    return false;
                }
                int action = motionEvent.getAction();
                // Down only marks the holder as touched.
                if (action == 0) {
                    ((TouchStateHolder) this.target).touched = Boolean.TRUE;
                    return false;
                } else if (action == 1) {
                    // Up schedules the holder's runnable 2000 ms later on its WeakHandler; without
                    // a handler nothing is posted.
                    WeakHandler weakHandler = ((TouchStateHolder) this.target).weakHandler;
                    if (weakHandler != null) {
                        ViewUtils5.postDelayed(2000L, weakHandler, new ARunnableS107S0100000_22(this.target, 63));
                        return false;
                    }
                } else if (action == 2) {
                    // The first move after callbacks were marked pending clears every callback and
                    // message queued on the handler and resets the flag, so later moves skip the
                    // removal; each move then marks the holder as touched.
                    if (((TouchStateHolder) this.target).callbacksPending) {
                        ((TouchStateHolder) this.target).callbacksPending = false;
                        Handler handler = ((TouchStateHolder) this.target).weakHandler;
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                    }
                    ((TouchStateHolder) this.target).touched = Boolean.TRUE;
                    return false;
                }
                return false;
            case 10:
                // Consumes every event while touchBlocked is set, so the view underneath does not
                // react; otherwise the event passes on.
                if (!((MTAwemeListFragment) this.target).touchBlocked) {
                    result = false;
                }
                return result;
            case 11:
                // On up the cursor is shown and the current query picks the page: non-empty text,
                // such as a typed word, shows query suggestions, while null or empty text shows
                // the intermediate page.
                if (motionEvent.getAction() == 1) {
                    LiveSearchResultFragment fragment = (LiveSearchResultFragment) this.target;
                    TextView textView = fragment.searchInput;
                    if (textView != null) {
                        textView.setCursorVisible(true);
                    }
                    String str = null;
                    if (fragment.searchInput != null) {
                        // Text is read through TextUtils6 with an EncodedText argument; a null
                        // result leaves str null, which TextUtils.isEmpty treats as empty.
                        Editable editText = TextUtils6.getEditTextText(fragment.searchInput, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl7S+2DnkbzffxjyqvOq01IYdy3U3sot4Nq0BUPT9XZNE/sSZ7pF27HePL3ouwTvs=", null));
                        if (editText != null) {
                            str = editText.toString();
                        }
                    }
                    if (!TextUtils.isEmpty(str)) {
                        fragment.showQuerySuggestions(str);
                    } else {
                        fragment.showIntermediatePage();
                    }
                }
                return false;
            case 12:
                if (motionEvent != null) {
                    // Down records the raw start point and clears moved; any later action sets
                    // moved once the finger strays more than touchSlop on either axis, and it
                    // stays set until the next down. With touchSlop 8 and a down at x 100, a move
                    // to x 109 sets moved, since 9 > 8.
                    if (motionEvent.getActionMasked() == 0) {
                        ((ViewBindingCache) this.target).moved = false;
                        ((ViewBindingCache) this.target).downX = (int) motionEvent.getRawX();
                        ((ViewBindingCache) this.target).downY = (int) motionEvent.getRawY();
                    } else if (!((ViewBindingCache) this.target).moved && (Math.abs(motionEvent.getRawX() - ((ViewBindingCache) this.target).downX) > ((ViewBindingCache) this.target).touchSlop || Math.abs(motionEvent.getRawY() - ((ViewBindingCache) this.target).downY) > ((ViewBindingCache) this.target).touchSlop)) {
                        ((ViewBindingCache) this.target).moved = true;
                    }
                    // True while the touch lies outside every registered target view.
                    List<Pair<View, TouchTargetCallback>> list = ((ViewBindingCache) this.target).touchTargets.get(motionEvent.getActionMasked());
                    boolean outsideAll;
                    if (list != null) {
                        outsideAll = true;
                        for (Pair<View, TouchTargetCallback> pair : list) {
                            // Targets are kept per masked action, so each action has its own list;
                            // a missing list counts as outside every target.
                            outsideAll = outsideAll && !ViewExtensionKt.getRectOnScreen(pair.getFirst()).contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
                        }
                    } else {
                        outsideAll = true;
                    }
                    list = ((ViewBindingCache) this.target).touchTargets.get(motionEvent.getActionMasked());
                    boolean handled = false;
                    if (list != null) {
                        for (Pair<View, TouchTargetCallback> pair2 : list) {
                            // Each callback gets whether the touch is outside its own view,
                            // outsideAll and moved. Once handled is true, short-circuiting skips
                            // the remaining callbacks, and a callback's true counts only when its
                            // view is VISIBLE (0).
                            handled = handled || (pair2.getSecond().handleTouch(!ViewExtensionKt.getRectOnScreen(pair2.getFirst()).contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY()), outsideAll, ((ViewBindingCache) this.target).moved) && pair2.getFirst().getVisibility() == 0);
                        }
                    }
                    // Fall back to the plain listeners when no target is registered for this action.
                    Collection collection = ((ViewBindingCache) this.target).touchTargets.get(motionEvent.getActionMasked());
                    // Plain listeners receive the event and moved, again stopping at the first
                    // that returns true; the combined result is what onTouch returns.
                    if (collection == null || collection.isEmpty()) {
                        ViewBindingCache cache = (ViewBindingCache) this.target;
                        for (Function2<MotionEvent, Boolean, Boolean> function : (ArrayList<Function2<MotionEvent, Boolean, Boolean>>) (ArrayList) cache.touchListeners) {
                            handled = handled || function.invoke(motionEvent, cache.moved).booleanValue();
                        }
                    }
                    return handled;
                }
                return false;
            case 13:
                ((PoiDetailContentHeaderBaseAssemV3) this.target).getClass();
                PoiDetailContentHeaderBaseAssemV3.onHeaderTouch(motionEvent, view);
                return false;
            case 14:
                // Passes the event with the anchor's POI and comment data to its touch helper and
                // never consumes, so clicks still reach the view.
                CommentPoiAnchorView anchorView = (CommentPoiAnchorView) this.target;
                anchorView.touchHelper.handleTouch(motionEvent, anchorView.poiInfo, anchorView.commentInfo);
                return false;
            default:
                return false;
        }
    }
}
