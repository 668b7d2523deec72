/*
 * Bridges view attach and detach events to one of six targets, picked by caseIndex at
 * construction; each callback switches on that index and calls a matching static handler that
 * casts target to the type that case expects. Several cases pair state across the two events: case
 * 2 flips an attached flag in a per-view state map, and case 5 records attachment on a swiper and
 * stops or restarts its delayed scroll task. Cases 0 and 3 release an autoplay ability only on
 * detach. Cases with no work for one event have empty handlers, and an index outside 0 to 5 does
 * nothing.
 */
package app.ui;

import Y.ViewRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.xelement.viewpager.LynxTabBarView;
import com.bytedance.ies.xelement.viewpager.viewpager.BaseLynxViewPager;
import com.zenlafen.tasm.behavior.ui.swiper.XSwiperUI;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.utils.SearchNestedAutoplayCardHelper;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter$AutoPlayAbility;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.searchbrand.autoplay.SearchAdBrandZoneNestedAutoplayCardHelper;

import java.util.ArrayList;
import java.util.Iterator;

public class AttachStateListener23 implements View.OnAttachStateChangeListener {
    /**
     * Holds the object the chosen handler acts on. Its runtime type must match caseIndex, since
     * each handler casts it and a mismatch throws ClassCastException when the event fires.
     */
    public Object target;
    // Selects which of the handlers below the callbacks run.
    public final int caseIndex;

    public AttachStateListener23(Object obj, int i) {
        caseIndex = i;
        target = obj;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View it) {
        switch (caseIndex) {
            case 0: {
                onViewAttachedToWindow$0((AttachStateListener23) this, it);
                break;
            }
            case 1: {
                onViewAttachedToWindow$1((AttachStateListener23) this, it);
                break;
            }
            case 2: {
                onViewAttachedToWindow$2((AttachStateListener23) this, it);
                break;
            }
            case 3: {
                onViewAttachedToWindow$3((AttachStateListener23) this, it);
                break;
            }
            case 4: {
                onViewAttachedToWindow$4((AttachStateListener23) this, it);
                break;
            }
            case 5: {
                onViewAttachedToWindow$5((AttachStateListener23) this, it);
                break;
            }
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View it) {
        switch (caseIndex) {
            case 0: {
                onViewDetachedFromWindow$0((AttachStateListener23) this, it);
                break;
            }
            case 1: {
                onViewDetachedFromWindow$1((AttachStateListener23) this, it);
                break;
            }
            case 2: {
                onViewDetachedFromWindow$2((AttachStateListener23) this, it);
                break;
            }
            case 3: {
                onViewDetachedFromWindow$3((AttachStateListener23) this, it);
                break;
            }
            case 4: {
                onViewDetachedFromWindow$4((AttachStateListener23) this, it);
                break;
            }
            case 5: {
                onViewDetachedFromWindow$5((AttachStateListener23) this, it);
                break;
            }
        }
    }

    public static final void onViewDetachedFromWindow$0(AttachStateListener23 listener, View view) {
        // Calls resumeAll on the saved ability before dropping the reference. The field is cleared
        // even when it was already null.
        SearchServiceCenter$AutoPlayAbility searchServiceCenter$AutoPlayAbility = ((SearchNestedAutoplayCardHelper) listener.target).ability;
        if (searchServiceCenter$AutoPlayAbility != null) {
            searchServiceCenter$AutoPlayAbility.resumeAll();
        }
        ((SearchNestedAutoplayCardHelper) listener.target).ability = null;
    }

    public static final void onViewDetachedFromWindow$1(AttachStateListener23 listener, View view) {
    }

    public static final void onViewDetachedFromWindow$2(AttachStateListener23 listener, View it) {
        if (it != null) {
            // Looks up the state registered for this exact view. A view with no entry in
            // viewStates is ignored, so only views the holder tracks get their flag changed.
            ViewHolderState state = (ViewHolderState) ((ElementHolder2) listener.target).viewStates.get(it);
            if (state != null) {
                state.mIsAttached = false;
            }
        }
    }

    public static final void onViewDetachedFromWindow$3(AttachStateListener23 listener, View view) {
        SearchServiceCenter$AutoPlayAbility searchServiceCenter$AutoPlayAbility = ((SearchAdBrandZoneNestedAutoplayCardHelper) listener.target).ability;
        if (searchServiceCenter$AutoPlayAbility != null) {
            searchServiceCenter$AutoPlayAbility.resumeAll();
        }
        ((SearchAdBrandZoneNestedAutoplayCardHelper) listener.target).ability = null;
        // After the ability is released, each card slot is told it has been detached.
        SearchAdBrandZoneNestedAutoplayCardHelper searchAdBrandZoneNestedAutoplayCardHelper = (SearchAdBrandZoneNestedAutoplayCardHelper) listener.target;
        if (!searchAdBrandZoneNestedAutoplayCardHelper.cardSlots.isEmpty()) {
            // Iterates over a copy of cardSlots, so a slot whose onDetach adds or removes slots
            // does not break the loop with a ConcurrentModificationException.
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(searchAdBrandZoneNestedAutoplayCardHelper.cardSlots);
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                ((CardSlotCallback) it2.next()).onDetach();
            }
        }
    }

    public static final void onViewDetachedFromWindow$4(AttachStateListener23 listener, View view) {
    }

    /**
     * Marks the swiper detached and removes any queued scrollTask from its handler, so no
     * automatic scroll stays queued while the view is off the window; the attach handler re-posts
     * it.
     */
    public static final void onViewDetachedFromWindow$5(AttachStateListener23 listener, View view) {
        // Only a swiper that has a view pager, and whose pager is scrollable, settles a pending
        // scroll.
        if (((XSwiperUI) listener.target).hasViewPager && ((DotIndicatorView6) ((XSwiperUI) listener.target).mView).getViewPager().scrollable) {
            IndicatorViewPager viewPager = ((DotIndicatorView6) ((XSwiperUI) listener.target).mView).getViewPager();
            // Integer.MIN_VALUE marks that no offset is pending. A pending offset is applied on
            // the pager's axis while the other coordinate keeps the scroller's current value; e.g.
            // a horizontal pager with pendingScroll 720 and scroller Y 0 scrolls to (720, 0).
            if (viewPager.pendingScroll != Integer.MIN_VALUE) {
                if (viewPager.isHorizontal()) {
                    viewPager.scrollTo(viewPager.pendingScroll, viewPager.scroller.getCurrY());
                } else {
                    viewPager.scrollTo(viewPager.scroller.getCurrX(), viewPager.pendingScroll);
                }
            }
            // Reset whether or not a scroll was applied, so a later detach does not replay the
            // same offset.
            viewPager.pendingScroll = Integer.MIN_VALUE;
        }
        ((XSwiperUI) listener.target).attached = false;
        ((XSwiperUI) listener.target).handler.removeCallbacks(((XSwiperUI) listener.target).scrollTask);
    }

    public static final void onViewAttachedToWindow$0(AttachStateListener23 listener, View view) {
    }

    public static final void onViewAttachedToWindow$1(AttachStateListener23 listener, View view) {
        LynxTabBarView lynxTabBarView = (LynxTabBarView) listener.target;
        TabHandler tabHandler = lynxTabBarView.tabHandler;
        if (tabHandler == null) {
            tabHandler = null;
        }
        // Posts a ViewRunnable built from the tab bar view and code 168 through
        // HandlerHook.viewPost, passing the tab handler as the first argument, null included.
        HandlerHook.viewPost(tabHandler, new ViewRunnable(lynxTabBarView, 168));
    }

    /**
     * Mirror of the detach handler: sets mIsAttached to true for a tracked view, so the flag
     * follows the view's window state.
     */
    public static final void onViewAttachedToWindow$2(AttachStateListener23 listener, View it) {
        if (it != null) {
            ViewHolderState state = (ViewHolderState) ((ElementHolder2) listener.target).viewStates.get(it);
            if (state != null) {
                state.mIsAttached = true;
            }
        }
    }

    public static final void onViewAttachedToWindow$3(AttachStateListener23 listener, View view) {
    }

    public static final void onViewAttachedToWindow$4(AttachStateListener23 listener, View view) {
        ElementHolder2 holder = ((BaseLynxViewPager) listener.target).getHolder();
        BaseLynxViewPager baseLynxViewPager = (BaseLynxViewPager) listener.target;
        // Hands a ViewRunnable for the pager, with code 191, to HandlerHook.viewPost, with the
        // pager's holder as the first argument.
        HandlerHook.viewPost(holder, new ViewRunnable(baseLynxViewPager, 191));
    }

    public static final void onViewAttachedToWindow$5(AttachStateListener23 listener, View view) {
        ((XSwiperUI) listener.target).attached = true;
        // attached is set to true in every case, but a scroll is restarted only if one was
        // scheduled. Removing before posting keeps at most one scrollTask queued, and the new post
        // waits the full delayMs from now.
        if (((XSwiperUI) listener.target).scheduled) {
            ((XSwiperUI) listener.target).handler.removeCallbacks(((XSwiperUI) listener.target).scrollTask);
            BPEAHandler bPEAHandler = ((XSwiperUI) listener.target).handler;
            ScrollTask scrollTask = ((XSwiperUI) listener.target).scrollTask;
            ViewUtils5.postDelayed(((XSwiperUI) listener.target).delayMs, bPEAHandler, scrollTask);
        }
    }
}
