/*
 * A FrameLayout, hidden at creation, that hosts the search intermediate fragment and drives its
 * animation. attachFragment must run first: it stores the host, the child fragment manager, the
 * SearchIntermediateViewModelNew and a touch listener that later calls rely on. addFragment reuses
 * the cached fragment or the one tagged tag_intermediate, and otherwise creates one and adds it
 * into containerId. refresh and hideAnimated drive the ViewExpandAnimator and are skipped when
 * ModeGate3.isModeA(). The state getters and setters read and write LiveData on the view model,
 * and onDestroy drops the references.
 */
package app.ui;

import app.listeners.AnimatorListenerWrapper;
import app.listeners.AnimatorUpdateListenerWrapper;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.search.pages.middlepage.core.viewmodel.SearchIntermediateViewModelNew;
import com.ss.android.ugc.aweme.search.performance.metrics.SearchMiddleMonitor;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntermediateContainer extends FrameLayout implements SearchStateHolder, SearchResultFragmentHost {

    /**
     * The attached fragment's child fragment manager. It is null until attachFragment runs and
     * again after onDestroy, and addFragment then adds nothing.
     */
    public FragmentManager fragmentManager;
    /**
     * Caches the intermediate fragment, so later addFragment calls skip both the lookup and the
     * creation.
     */
    public Fragment currentFragment;
    /**
     * Set in attachFragment. The state methods below read it without checking for null, so
     * attachFragment must come first.
     */
    public SearchIntermediateViewModelNew viewModel;
    public IntermediateTouchListener touchListener;
    public View overlayView;
    /**
     * The host given to attachFragment. isActive consults it, and it is passed on when a fragment
     * is created.
     */
    public SearchMiddleHost middleHost;
    public final ViewExpandAnimator expandAnimator;
    /**
     * The layout id the fragment is added into. Calling setContainerId only matters before the
     * first fragment is created.
     */
    public int containerId = R.id.tn6;
    public final List<TouchEventListener> touchListeners = new ArrayList<>();

    public IntermediateContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // The view starts GONE (8), and the change from its inflated visibility is reported to
        // VisibilityAnimator in the same way as setViewVisibility.
        int from = getVisibility();
        setVisibility(8);
        VisibilityAnimator.onVisibilityChanged(from, 8, this);
        this.expandAnimator = new ViewExpandAnimator(this);
    }

    @Override
    public final void attachFragment(Fragment fragment, SearchMiddleHost searchMiddleHost, Function1<? super SearchStateHolder, Unit> function1) {
        // With no activity, neither the callback nor any field assignment happens, and the
        // container stays unattached.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // The callback runs before any field is set, so it sees the container without a host or a
        // view model.
        function1.invoke(this);
        this.middleHost = searchMiddleHost;
        SafFragment safFragment = findSafFragment();
        // The fragment found here may be null when no SAF fragment qualifies, and it is bound to
        // the activity either way.
        SAFHelper.bindFragment(safFragment, activity);
        this.fragmentManager = fragment.getChildFragmentManager();
        this.viewModel = ViewModelFactoryHelper.getViewModelProvider(fragment, activity).get(SearchIntermediateViewModelNew.class);
        this.touchListener = new IntermediateTouchListener(this, activity, searchMiddleHost);
    }

    // Looks up the SAF fragment from the context holder first, then walks up the fragment hierarchy of this view.
    private SafFragment findSafFragment() {
        SafProvider safProvider = SAFExtensionKt.findSafContextHolder(getContext());
        if (safProvider != null) {
            SafFragment safFragment = safProvider.getSafFragment();
            if (safFragment != null) {
                return safFragment;
            }
        }
        // If the context has an activity that does not qualify as SAF, the search stops here. A
        // context with no activity falls through to the fragment walk.
        if (SAFExtensionKt.getActivityFromContext(getContext()) != null
                && !isSafActivity(SAFExtensionKt.getActivityFromContext(getContext()))) {
            return null;
        }
        Fragment fragment = FragmentFinder.findFragment(this);
        if (fragment == null) {
            return null;
        }
        Context context = fragment.getContext();
        Activity activity = context != null ? SAFExtensionKt.getActivityFromContext(context) : null;
        // The found fragment's own activity must also qualify, and a null activity never does.
        if (!isSafActivity(activity)) {
            return null;
        }
        // Walks up the parent chain and returns the first SafFragment, or null once the top is
        // reached.
        do {
            if (fragment instanceof SafFragment) {
                return (SafFragment) fragment;
            }
            fragment = fragment.getParentFragment();
        } while (fragment != null);
        return null;
    }

    /**
     * When SafConfig is enabled, any BaseSAFActivity qualifies. Otherwise getEnableSAF() must also
     * return true. A null activity fails both checks.
     */
    private static boolean isSafActivity(Activity activity) {
        return SafConfig.isEnabled()
                ? activity instanceof BaseSAFActivity
                : activity instanceof BaseSAFActivity && ((BaseSAFActivity) activity).getEnableSAF();
    }

    @Override
    public final void setContainerId(int id) {
        this.containerId = id;
    }

    @Override
    public NextLiveData<Boolean> getEcMiddleAIStateObservable() {
        // This container provides no observable and always returns null.
        return null;
    }

    @Override
    public void setViewVisibility(int value) {
        int from = getVisibility();
        setVisibility(value);
        VisibilityAnimator.onVisibilityChanged(from, value, this);
    }

    @Override
    public int getViewVisibility() {
        return getVisibility();
    }

    @Override
    public final void refresh() {
        // In mode A no animation runs.
        if (ModeGate3.isModeA()) {
            return;
        }
        // Matches ExpandAnimatorBase.animateHide, but for hideAnimator: it ends running
        // animations, returns when visibleState is 1, builds the animator once (a duration of 0
        // becomes 200 ms, with the same curve) and starts it.
        ViewExpandAnimator animator = this.expandAnimator;
        animator.cancelAnimations();
        if (animator.visibleState == 1) {
            return;
        }
        if (animator.hideAnimator == null) {
            ValueAnimator hideAnimator = new ValueAnimator();
            animator.hideAnimator = hideAnimator;
            hideAnimator.setFloatValues(0.0f, 1.0f);
            int duration = animator.duration;
            if (duration == 0) {
                duration = 200;
            }
            ValueAnimator valueAnimator = animator.hideAnimator;
            if (valueAnimator != null) {
                valueAnimator.setDuration(duration);
            }
            ValueAnimator valueAnimator2 = animator.hideAnimator;
            if (valueAnimator2 != null) {
                valueAnimator2.setInterpolator(new CubicBezierInterpolator2(0.32f, 0.94f, 0.6f, 1.0f));
            }
            ValueAnimator valueAnimator3 = animator.hideAnimator;
            if (valueAnimator3 != null) {
                valueAnimator3.addUpdateListener(new AnimatorUpdateListenerWrapper(animator, 8));
            }
            ValueAnimator valueAnimator4 = animator.hideAnimator;
            if (valueAnimator4 != null) {
                valueAnimator4.addListener(new AnimatorListenerWrapper(animator, 7));
            }
        }
        ValueAnimator valueAnimator5 = animator.hideAnimator;
        if (valueAnimator5 != null) {
            valueAnimator5.start();
        }
    }

    @Override
    public final void releaseFragment() {
    }

    @Override
    public final void detachFragment() {
    }

    @Override
    public final void onDestroy() {
        // The view model is kept, but the host, fragment, touch listener and manager are cleared,
        // so later touches and addFragment calls do nothing with the old fragment.
        this.middleHost = null;
        this.currentFragment = null;
        this.touchListener = null;
        this.fragmentManager = null;
        // The parent is passed to ViewUtils2.detachView only when it is a FrameLayout.
        if (getParent() instanceof FrameLayout) {
            ViewUtils2.detachView((FrameLayout) getParent());
        }
    }

    @Override
    public final void onTabChanged(int tabId) {
        SearchIntermediateViewModelNew viewModel = this.viewModel;
        // Writes the tab id into the view model's tabSelection LiveData, which requires
        // attachFragment to have set viewModel.
        MutableLiveData liveData = (MutableLiveData) (viewModel != null ? viewModel : null).tabSelection.getValue();
        liveData.setValue(Integer.valueOf(tabId));
    }

    @Override
    public final void onRefresh() {
        // The refresh is recorded and the fragment ensured before the animation starts.
        SearchServiceDelegate.INSTANCE.trackRefresh();
        addFragment(this.middleHost);
        hideAnimated();
    }

    @Override
    public final void onExit() {
        SearchIntermediateViewModelNew viewModel = this.viewModel;
        // SearchExitDialog is shown only while the view model marks an exit as pending.
        if ((viewModel != null ? viewModel : null).exitPending) {
            new SearchExitDialog().show();
        }
    }

    @Override
    public final void setListeners(SearchListenerSet searchListenerSet) {
    }

    @Override
    public final void onReset() {
        SearchIntermediateViewModelNew viewModel = this.viewModel;
        // Pushes TRUE into resetSignal. LiveData dispatches every setValue, so repeated resets
        // still reach observers.
        MutableLiveData liveData = (MutableLiveData) (viewModel != null ? viewModel : null).resetSignal.getValue();
        liveData.setValue(Boolean.TRUE);
    }

    @Override
    public Fragment getCurrentFragment() {
        return this.currentFragment;
    }

    @Override
    public final void setInnerState(int value) {
        // The value is forwarded to the view model's inner state LiveData, which needs
        // attachFragment to have run.
        SearchIntermediateViewModelNew viewModel = this.viewModel;
        if (viewModel == null) {
            viewModel = null;
        }
        viewModel.getInnerStateData().setValue(Integer.valueOf(value));
    }

    @Override
    public final boolean isActive() {
        SearchInnerState innerState;
        SearchMiddleHost searchMiddleHost = this.middleHost;
        // Returns false only when the host reports inner state 1. With no host, no inner state, or
        // any other state, it adds the fragment, starts the animation and returns true. Example:
        // state 0 adds the fragment and returns true, while state 1 returns false and changes
        // nothing.
        if (searchMiddleHost == null || (innerState = searchMiddleHost.getInnerState()) == null || innerState.getState() != 1) {
            addFragment(this.middleHost);
            hideAnimated();
            return true;
        }
        return false;
    }

    @Override
    public int getInnerState() {
        SearchIntermediateViewModelNew viewModel = this.viewModel;
        if (viewModel == null) {
            viewModel = null;
        }
        Integer num = (Integer) viewModel.getInnerStateData().getValue();
        // An unset LiveData value reads as 0.
        return num != null ? num.intValue() : 0;
    }

    @Override
    public SearchResultParam getSearchParam() {
        SearchIntermediateViewModelNew viewModel = this.viewModel;
        if (viewModel == null) {
            viewModel = null;
        }
        // Returns null until a search param has been set on the LiveData.
        return (SearchResultParam) viewModel.getSearchParamData().getValue();
    }

    public final Fragment getFragment() {
        return this.currentFragment;
    }

    public final void setFragment(Fragment fragment) {
        this.currentFragment = fragment;
    }

    /**
     * The fragment is resolved in order: the cached field, then the manager's tag_intermediate
     * fragment, then a new one from SearchServiceDelegate. Only a newly created fragment starts a
     * transaction, so repeated calls never add it twice.
     */
    public final void addFragment(SearchMiddleHost searchMiddleHost) {
        // The launch is recorded on every call, including when the fragment already exists.
        SearchMiddleMonitor.INSTANCE.launchFragment();
        Fragment fragment = this.currentFragment;
        if (fragment == null) {
            FragmentManager fragmentManager = this.fragmentManager;
            fragment = fragmentManager != null ? fragmentManager.findFragmentByTag("tag_intermediate") : null;
            this.currentFragment = fragment;
        }
        if (fragment == null) {
            SearchServiceDelegate searchServiceDelegate = SearchServiceDelegate.INSTANCE;
            // The SAF fragment found here may be null, and it is cast and passed to
            // createIntermediateFragment either way.
            Fragment safFragment = (Fragment) findSafFragment();
            Fragment createIntermediateFragment = searchServiceDelegate.createIntermediateFragment(safFragment, searchMiddleHost);
            // The fragment is stored before the transaction, so it stays cached even if the commit
            // fails or there is no manager.
            this.currentFragment = createIntermediateFragment;
            FragmentManager fragmentManager2 = this.fragmentManager;
            FragmentTransaction beginTransaction = fragmentManager2 != null ? fragmentManager2.beginTransaction() : null;
            if (createIntermediateFragment != null) {
                // Modes 1 and 4 use commitNow, so the fragment is attached when the call returns,
                // and a failure is reported and logged rather than thrown. Other modes use
                // commit(), which runs later on the main thread.
                if (ModeGate3.currentMode() == 1 || ModeGate3.currentMode() == 4) {
                    if (beginTransaction != null) {
                        try {
                            beginTransaction.add(this.containerId, createIntermediateFragment, "tag_intermediate");
                            beginTransaction.commitNow();
                        } catch (Exception e) {
                            SearchExceptionReporter.reportExceptionDetailed(ErrorCategory.COMMON, LogCategory2.COMMON, null, "search_intermediate_error commitNow", MapUtilsKt.emptyMap(), MapUtilsKt.emptyMap(), "search");
                            ViewUtils2.logError(e);
                        }
                    }
                } else {
                    if (beginTransaction != null) {
                        beginTransaction.add(this.containerId, createIntermediateFragment, "tag_intermediate");
                        beginTransaction.commit();
                    }
                }
            }
        }
    }

    public final void hideAnimated() {
        // In mode A no hide animation is played.
        if (ModeGate3.isModeA()) {
            return;
        }
        this.expandAnimator.animateHide();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The touch listener sees each event only after the children and super have handled it,
        // and it cannot change the returned result.
        boolean dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
        IntermediateTouchListener intermediateTouchListener = this.touchListener;
        if (intermediateTouchListener != null) {
            intermediateTouchListener.onTouch(motionEvent);
        }
        return dispatchTouchEvent;
    }
}
