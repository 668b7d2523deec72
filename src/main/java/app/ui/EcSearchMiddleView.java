/*
 * Hosts the intermediate search panel as a FrameLayout that starts GONE and lazily puts one child
 * fragment, tagged tag_intermediate_ec, into containerId. The constructor resolves the entrance
 * parameters from the top page holder. When AI search is on, it also fetches the view model and
 * inflates an edit bar; otherwise attachFragment fetches the view model from the given fragment
 * and creates the touch callbacks. attachFragment supplies the FragmentManager, so it must run
 * before showFragment can commit anything. isActive and onRefresh show the fragment and play the
 * show animation, refresh plays the hide animation, and onDestroy drops the host, callbacks,
 * manager and fragment.
 */
package app.ui;

import app.listener.AnimationListenerAdapter;
import app.listener.AnimationUpdateListener;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;
import com.ss.android.ugc.aweme.base.fragment.AmeBaseFragment;
import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.ui.EcSearchMiddlePagerContainerFragment;
import com.ss.android.ugc.aweme.ecommerce.search.page.EcSearchMiddleAdapterFragment;
import com.ss.android.ugc.aweme.ecommerce.search.suggest.vm.EcSearchIntermediateViewModelNew;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EcSearchMiddleView extends FrameLayout implements ISearchEcIntermediateView, SearchInnerStateController {
    /**
     * Fragment placed in the container. showFragment finds it by tag or creates it, and onDestroy
     * clears it.
     */
    public Fragment currentFragment;
    /**
     * Set only when AI search is off; dispatchTouchEvent uses it to cancel the host's dismissible
     * on a touch down.
     */
    public MiddleCallbacks clickCallbacks;
    public FragmentManager fragmentManager;
    public SearchMiddleHost middleHost;
    /**
     * Stays null when neither the constructor nor attachFragment had an activity to work with,
     * which is why every reader checks it for null.
     */
    public EcSearchIntermediateViewModelNew viewModel;
    /**
     * This field and the next two are found in the inflated edit-bar layout, and only in AI mode;
     * otherwise they stay null.
     */
    public EditText editText;
    public View contentView;
    public View clearView;
    public View extraView;
    /**
     * Defaults to a layout id. setContainerId must replace it before the first commit, because a
     * fragment already committed is not moved.
     */
    public int containerId = R.id.tn7;
    public final ViewPanelAnimator panelAnimator;
    /**
     * Resolved once in the constructor and reused by every AI-mode check in this class.
     */
    public final SearchParams2 entranceParams;

    public EcSearchMiddleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        int visibility = getVisibility();
        // Starts GONE (8). The previous visibility is passed along with the new one to the
        // recompute helper, the same way setViewVisibility does it.
        setVisibility(8);
        AttachInfoRecomputeHelper.recomputeVisibility(visibility, 8, this);
        panelAnimator = new ViewPanelAnimator(this);
        // The top holder is read twice, once for its fragment and once for its activity, and
        // either read may give null.
        ScenePageHost topHolder = ActivityStack2.getTopHolder();
        Fragment fragment;
        if (topHolder != null) {
            fragment = topHolder.getFragment();
        } else {
            fragment = null;
        }
        ScenePageHost topHolder1 = ActivityStack2.getTopHolder();
        Activity activity;
        Activity unwrappedActivity;
        if (topHolder1 != null && (activity = topHolder1.getActivity()) != null) {
            unwrappedActivity = ViewModelFactory7.unwrapActivity(activity);
        } else {
            unwrappedActivity = null;
        }
        FragmentActivity hostActivity;
        // A host that is not a FragmentActivity leaves hostActivity null, which skips the view
        // model lookup below.
        if (unwrappedActivity instanceof FragmentActivity) {
            hostActivity = (FragmentActivity) unwrappedActivity;
        } else {
            hostActivity = null;
        }
        entranceParams = SearchEnterViewModels.resolveSearchParams(fragment, hostActivity);
        // In AI mode the view model and edit bar are prepared here, because attachFragment skips
        // the view model step for this mode.
        if (EcSearchAiConfig.isAiSearchEnabled(entranceParams, false)) {
            if (hostActivity != null) {
                viewModel = SafViewModelProviders.getViewModelProvider(fragment, hostActivity).get(EcSearchIntermediateViewModelNew.class);
            }
            View inflated = ViewUtils5.inflateView(R.layout.bse, ViewUtils5.layoutInflaterOf(context), null);
            contentView = inflated;
            // A null inflation result leaves editText, clearView and extraView all null.
            editText = inflated != null ? (EditText) inflated.findViewById(R.id.g3k) : null;
            clearView = inflated != null ? inflated.findViewById(R.id.g3h) : null;
            extraView = inflated != null ? inflated.findViewById(R.id.g3o) : null;
            if (editText != null) {
                // Text changes are watched only when the edit bar was found.
                editText.addTextChangedListener(new SearchTextWatcher3(this, 3));
            }
        }
    }

    @Override
    public final void attachFragment(Fragment fragment, SearchMiddleHost host, Function1<? super ISearchEcIntermediateView, Unit> controllerAck) {
        // The activity is read before controllerAck runs. The view model is fetched only outside
        // AI mode and only when that activity exists, but the callbacks are created outside AI
        // mode whether or not it exists.
        FragmentActivity activity = fragment.getActivity();
        controllerAck.invoke(this);
        middleHost = host;
        SearchServiceDelegate.tracker.attachToFragment(fragment.getActivity(), fragment);
        fragmentManager = fragment.getChildFragmentManager();
        if (activity != null && !EcSearchAiConfig.isAiSearchEnabled(entranceParams, false)) {
            viewModel = SafViewModelProviders.getViewModelProvider(fragment, activity).get(EcSearchIntermediateViewModelNew.class);
        }
        if (!EcSearchAiConfig.isAiSearchEnabled(entranceParams, false)) {
            clickCallbacks = new MiddleCallbacks(this, host);
        }
    }

    @Override
    public final void releaseHandle() {
        WeakReference<ReleasableHandle> reference = ReleasableHandleHolder.handleRef;
        if (reference != null) {
            ReleasableHandle handle = reference.get();
            if (handle != null) {
                handle.release();
                ReleasableHandleHolder.handleRef = null;
            }
        }
    }

    @Override
    public final void notifySearchEvent() {
        Fragment fragment = currentFragment;
        if (fragment != null) {
            fragment.getActivity();
        }
        EventDispatcher5.postSearchEvent(2);
    }

    @Override
    public final void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    @Override
    public final void refresh() {
        AnimatedPanelBase animator = panelAnimator;
        animator.cancelAnimations();
        if (animator.panelState != 1) {
            if (animator.hideAnimator == null) {
                (animator.hideAnimator = new ValueAnimator()).setFloatValues(0.0F, 1.0F);
                int duration = animator.durationMillis;
                long durationMillis = duration == 0 ? 200L : duration;
                animator.hideAnimator.setDuration(durationMillis);
                animator.hideAnimator.setInterpolator(new CubicBezierInterpolator2(0.32F, 0.94F, 0.6F, 1.0F));
                animator.hideAnimator.addUpdateListener(new AnimationUpdateListener(animator, 13));
                animator.hideAnimator.addListener(new AnimationListenerAdapter(animator, 8));
            }
            animator.hideAnimator.start();
        }
    }

    @Override
    public final void onExit() {
        EcSearchIntermediateViewModelNew model = viewModel;
        if (model != null && model.reportEnabled) {
            new SugSuccessRateLooseConfig().report();
        }
    }

    @Override
    public final boolean isActive() {
        SearchMiddleHost host = middleHost;
        if (host != null) {
            SearchInnerState state = host.getInnerState();
            if (state != null && state.getCurrentTab() == 1) {
                return false;
            }
        }
        showFragment(middleHost);
        panelAnimator.animateIn();
        return true;
    }

    @Override
    public final void setInnerState(int state) {
        EcSearchIntermediateViewModelNew model = viewModel;
        if (model != null) {
            MutableLiveData data = model.getResultCountLiveData();
            if (data != null) {
                data.setValue(state);
            }
        }
    }

    @Override
    public final void onRefresh() {
        SearchServiceDelegate.tracker.resetTracking();
        showFragment(middleHost);
        panelAnimator.animateIn();
    }

    @Override
    public final void setListeners(SearchListenerSet listeners) {
        listeners.editTextProvider = new EditTextProvider(this);
    }

    @Override
    public final void onTabChanged(int tab) {
        EcSearchIntermediateViewModelNew model = viewModel;
        if (model != null) {
            MutableLiveData value = (MutableLiveData) model.tabLiveData.getValue();
            if (value != null) {
                value.setValue(tab);
            }
        }
    }

    @Override
    public final void onReset() {}

    /**
     * Keeps exactly one fragment in the container. It first reuses currentFragment or the fragment
     * found by tag, so repeated calls add nothing. Only when both are absent does it record the
     * first start time, build either the AI pager container or the adapter fragment, and commit it
     * under the tag. Without a FragmentManager the new fragment is still kept in currentFragment,
     * so later calls do not retry the commit.
     */
    public final void showFragment(SearchMiddleHost host) {
        Fragment fragment = currentFragment;
        FragmentTransaction transaction = null;
        if (fragment == null) {
            FragmentManager manager = fragmentManager;
            currentFragment = manager != null ? manager.findFragmentByTag("tag_intermediate_ec") : null;
        }
        if (currentFragment == null) {
            long currentTimeMillis = System.currentTimeMillis();
            // Only the first show records a start time, while the stored value is still -1 or 0;
            // later shows keep that time.
            if (SearchTimer.lastStartMillis <= 0L) {
                SearchTimer.lastStartMillis = currentTimeMillis;
            }
            AmeBaseFragment newFragment;
            if (EcSearchAiConfig.isAiSearchEnabled(entranceParams, false)) {
                EcSearchMiddlePagerContainerFragment containerFragment = new EcSearchMiddlePagerContainerFragment(host);
                newFragment = containerFragment;
                // The pager container reuses the edit-bar view that the constructor inflated.
                containerFragment.contentView = contentView;
            } else {
                // Resolve the SAF page that hosts this view, either from the context or from the parent fragments
                SafPageOwner pageOwner = SAFExtensionKt.getSafPageOwner(getContext());
                SafPage page;
                Fragment pageFragment = null;
                if (pageOwner != null && (page = pageOwner.getPage()) != null) {
                    pageFragment = (Fragment) page;
                } else {
                    boolean searchParents = true;
                    if (SAFExtensionKt.findActivity(getContext()) != null) {
                        Activity activity = SAFExtensionKt.findActivity(getContext());
                        // With the always-on switch, any SafActivity passes; otherwise the
                        // activity must also return true from getEnableSAF.
                        searchParents = SafSwitch.isAlwaysOn() ? activity instanceof SafActivity
                                : activity instanceof SafActivity && ((SafActivity) activity).getEnableSAF();
                    }
                    if (searchParents) {
                        Fragment candidate = ViewFragmentFinder.findFragment(this);
                        if (candidate != null) {
                            Context context = candidate.getContext();
                            Activity activity;
                            if (context != null) {
                                activity = SAFExtensionKt.findActivity(context);
                            } else {
                                activity = null;
                            }
                            if (SafSwitch.isAlwaysOn() ? activity instanceof SafActivity
                                    : activity instanceof SafActivity && ((SafActivity) activity).getEnableSAF()) {
                                // Walks up the parent fragments until one implements SafPage. If
                                // none does, pageFragment stays null.
                                do {
                                    if (candidate instanceof SafPage) {
                                        pageFragment = candidate;
                                        break;
                                    }
                                    candidate = candidate.getParentFragment();
                                } while (candidate != null);
                            }
                        }
                    }
                }
                // Obtains the shared container for the resolved page, which may be null, before
                // the adapter fragment is created.
                MiddlePageFactory.obtainPage(MiddlePageFactory.INSTANCE, pageFragment);
                newFragment = new EcSearchMiddleAdapterFragment(host);
            }
            currentFragment = newFragment;
            FragmentManager manager = fragmentManager;
            if (manager != null) {
                transaction = manager.beginTransaction();
            }
            Fragment fragmentToShow = currentFragment;
            if (fragmentToShow != null && transaction != null) {
                // The tag written here is the one the lookup at the top of this method finds on
                // later calls.
                transaction.LJIJ(containerId, fragmentToShow, "tag_intermediate_ec");
                transaction.LJIIJ();
            }
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        boolean dispatchTouchEvent = super.dispatchTouchEvent(event);
        MiddleCallbacks callbacks = clickCallbacks;
        if (callbacks != null && event != null && event.getActionMasked() == 0) {
            EcSearchIntermediateViewModelNew model = callbacks.host.viewModel;
            if (model != null) {
                Boolean value = (Boolean) ((LiveData) model.visibleLiveData.getValue()).getValue();
                // A null flag counts as visible, so the dismissible is cancelled even before the
                // flag is first set.
                if (value == null || value) {
                    SearchMiddleHost host = callbacks.searchMiddleHost;
                    if (host != null) {
                        Dismissible dismissible = host.getDismissible();
                        if (dismissible != null) {
                            dismissible.cancel();
                        }
                    }
                }
            }
        }
        return dispatchTouchEvent;
    }

    @Override
    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public NextLiveData<Boolean> getEcMiddleAIStateObservable() {
        EcSearchIntermediateViewModelNew model = viewModel;
        if (model != null) {
            return (NextLiveData) model.historyWordsLiveData.getValue();
        }
        return null;
    }

    public final Fragment getFragment() {
        return currentFragment;
    }

    @Override
    public int getInnerState() {
        EcSearchIntermediateViewModelNew model = viewModel;
        if (model != null) {
            LiveData data = model.getResultCountLiveData();
            if (data != null) {
                Integer value = (Integer) data.getValue();
                if (value != null) {
                    return value;
                }
            }
        }
        return 0;
    }

    @Override
    public SearchResultParam getSearchParam() {
        EcSearchIntermediateViewModelNew model = viewModel;
        if (model != null) {
            LiveData data = model.getSearchParamLiveData();
            if (data != null) {
                return (SearchResultParam) data.getValue();
            }
        }
        return null;
    }

    @Override
    public int getViewVisibility() {
        return getVisibility();
    }

    @Override
    public final void onDestroy() {
        middleHost = null;
        clickCallbacks = null;
        fragmentManager = null;
        try {
            Fragment fragment = currentFragment;
            if (fragment != null && !fragment.isDetached() && getParent() instanceof FrameLayout) {
                ViewUtils5.clearFrame((FrameLayout) getParent());
            }
        } catch (Exception e) {
        }
        currentFragment = null;
    }

    public final void setFragment(Fragment fragment) {
        currentFragment = fragment;
    }

    @Override
    public void setViewVisibility(int visibility) {
        int oldVisibility = getVisibility();
        setVisibility(visibility);
        AttachInfoRecomputeHelper.recomputeVisibility(oldVisibility, visibility, this);
    }
}
