/*
 * Hosts one mix page and drives its lifecycle. Three lazy holders build the page view, a
 * common-data handle and a tracking-params handle on first access. show, hide and destroy are
 * guarded by flags, so each transition reaches the page and then the overridable hook only once.
 * The hooks also resume, pause or tear down a per-page performance recorder held in a shared
 * concurrent map keyed by page id. Events from the page's event center and the global center are
 * forwarded to the overridable handleEvent and onPageUpdate. Page state goes out through the
 * LiveData in mixLiveState.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.impl.AbsBaseMixPageHost$addLifeCycleObserver$1$1;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.trace.BasePerfRecorder;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

public abstract class BaseMixPageHost implements MixCard, KeyedListener, EventListener17 {
    public final Context context;
    public Fragment fragment;
    public final MixLiveState mixLiveState;
    /**
     * Each lazy runs its factory once, on the first getter call. CommonDataFactory calls
     * getMixPage, so reading common data first also builds the page.
     */
    public final DeferredValue2 pageLazy;
    public final DeferredValue2 commonDataLazy;
    public final DeferredValue2 trackingParamsLazy;
    /**
     * Lets show() and hide() act only on a real change, so onPageShow and onPageHide never run
     * twice in a row.
     */
    public boolean shown;
    public boolean destroyed;
    /**
     * Shared by bindLayout and setFragment, so the fragment lifecycle observer is added at most
     * once per host.
     */
    public boolean lifecycleObserverAdded;
    public final String tag;

    public static final int INITIAL_STATE = 0;

    public BaseMixPageHost(final Context context, String str) {
        this.context = context;
        this.tag = str;
        this.pageLazy = LazyFactory2.createLazy(new PageFactory2(this));
        this.commonDataLazy = LazyFactory2.createLazy(new CommonDataFactory(this));
        this.trackingParamsLazy = LazyFactory2.createLazy(new TrackingParamsFactory(this));
        // With an empty tag no recorder is registered and the page is not built here, so the later
        // show, hide and destroy hooks find no recorder for this page.
        if (str.length() > 0) {
            // Register a perf recorder for this page if none exists yet
            String pageId = getMixPage().getPageId();
            // Any Throwable from the performance provider is caught here, so failed recorder setup
            // never aborts construction.
            try {
                if (PerformanceSampleProvider.isEnabled()) {
                    ConcurrentHashMap recorders = (ConcurrentHashMap) PerformanceSampleProvider.recorders.getValue();
                    if (recorders.get(pageId) == null) {
                        // putIfAbsent keeps the recorder another thread may have stored between
                        // get and put, so at most one recorder exists per page id.
                        recorders.putIfAbsent(pageId, new BasePerfRecorder(str));
                    }
                }
                ResultCompat.constructor_impl(Unit.INSTANCE);
            } catch (Throwable e) {
                ResultCompat.constructor_impl(new ResultFailure(e));
            }
        }
        Logger26.info("AbsBaseMixPageHost",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.tag).append(": onCreate")));
        // Assigned last, so getContext() still returns null while the page is built earlier in
        // this constructor.
        this.mixLiveState = new MixLiveState(this);
    }

    public final GameDetailMixPageHostView getMixPage() {
        return (GameDetailMixPageHostView) this.pageLazy.getValue();
    }

    public final MixTrackingHandle getCommonData() {
        return (MixTrackingHandle) this.commonDataLazy.getValue();
    }

    public final MixTrackingHandle getTrackingParams() {
        return (MixTrackingHandle) this.trackingParamsLazy.getValue();
    }

    /**
     * Reached through MixLiveState.applyVisibility, for example from
     * MixLiveStateHolder.clearAndApply.
     */
    public abstract void onVisibilityChanged(boolean isVisible);

    public void onPageUpdate() {
    }

    /**
     * Clears the recorder's paused flag and submits a resume task on the shared executor. Nothing
     * happens when no recorder is registered, e.g. for an empty tag or after destroy.
     */
    public void onPageShow() {
        Logger26.info("AbsBaseMixPageHost",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.tag).append(": onShow")));
        String pageId = getMixPage().getPageId();
        try {
            if (PerformanceSampleProvider.isEnabled()) {
                BasePerfRecorder recorder =
                        (BasePerfRecorder) ((ConcurrentHashMap) PerformanceSampleProvider.recorders.getValue()).get(pageId);
                if (recorder != null) {
                    recorder.paused = false;
                    ExecutorProvider.getExecutor().submit(new PerfRecorderResumeTask(recorder));
                }
            }
            ResultCompat.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            ResultCompat.constructor_impl(new ResultFailure(e));
        }
    }

    public void onPageHide() {
        Logger26.info("AbsBaseMixPageHost",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.tag).append(": onHide")));
        String pageId = getMixPage().getPageId();
        try {
            if (PerformanceSampleProvider.isEnabled()) {
                BasePerfRecorder recorder =
                        (BasePerfRecorder) ((ConcurrentHashMap) PerformanceSampleProvider.recorders.getValue()).get(pageId);
                if (recorder != null) {
                    // Pausing only sets the flag and submits no task, unlike the resume in
                    // onPageShow.
                    recorder.paused = true;
                }
            }
            ResultCompat.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            ResultCompat.constructor_impl(new ResultFailure(e));
        }
    }

    public void onPageDestroy() {
        Logger26.info("AbsBaseMixPageHost",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.tag).append(": onDestroy")));
        String pageId = getMixPage().getPageId();
        try {
            if (PerformanceSampleProvider.isEnabled()) {
                // Stop and drop this page's perf recorder
                BasePerfRecorder recorder =
                        (BasePerfRecorder) ((ConcurrentHashMap) PerformanceSampleProvider.recorders.getValue()).remove(pageId);
                if (recorder != null) {
                    Object result;
                    try {
                        recorder.stopped = true;
                        // Drops queued messages with what 100 from the recorder's handler before
                        // the stop task runs.
                        recorder.handler.removeMessages(100);
                        result = ExecutorProvider.getExecutor().submit(new PerfRecorderStopTask(recorder));
                        ResultCompat.constructor_impl(result);
                    } catch (Throwable e) {
                        result = new ResultFailure(e);
                        ResultCompat.constructor_impl(result);
                    }
                    ResultCompat.box_impl(result);
                }
            }
            ResultCompat.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            ResultCompat.constructor_impl(new ResultFailure(e));
        }
    }

    public void handleEvent(Object event, String eventName) {
    }

    @Override
    public final void onMixEvent(String str, MixMarker vm) {
        onPageUpdate();
    }

    @Override
    public final void onRegistryEvent(Object value, String key) {
        // Passes value and key straight to handleEvent, which does nothing by default, so
        // subclasses decide what to do with each registered key.
        handleEvent(value, key);
    }

    public final void registerEvent(String key) {
        // The registration lasts until destroy() unregisters this host from the same event center.
        getMixPage().getEventCenter().register(key, this);
    }

    public final void postState(ResultWrapper4<DSLModel> state, boolean isMainThread) {
        // setValue delivers at once and must run on the main thread. postValue queues delivery to
        // the main thread, and if several posts come before it runs, observers get only the last
        // state.
        if (isMainThread) {
            this.mixLiveState.liveState.setValue(state);
            return;
        }
        this.mixLiveState.liveState.postValue(state);
    }

    public final void bindLayout(FrameLayout container) {
        // The container is attached on every call, but the lifecycle observer is added once at
        // most.
        getMixPage().attachContainer(container);
        if (this.lifecycleObserverAdded) {
            return;
        }
        final Fragment fragment = this.fragment;
        // If no fragment is set yet, no observer is added here; setFragment adds it when a
        // fragment arrives.
        if (fragment != null) {
            this.lifecycleObserverAdded = true;
            fragment.getLifecycle().addObserver(new AbsBaseMixPageHost$addLifeCycleObserver$1$1(this, fragment));
        }
    }

    public final void destroy() {
        // A second call returns here. The first call destroys the page, unregisters from the page
        // and global event centers, then tears down the recorder in onPageDestroy.
        if (this.destroyed) {
            return;
        }
        this.destroyed = true;
        getMixPage().onDestroy();
        getMixPage().getEventCenter().unregister(this);
        GlobalMixEventCenter.removeListener(this);
        onPageDestroy();
    }

    public final void show() {
        // A repeated show() returns here without calling the page or onPageShow again.
        if (this.shown) {
            return;
        }
        this.shown = true;
        getMixPage().onShow();
        onPageShow();
    }

    public final void hide() {
        // Calling hide() before any show(), or twice in a row, does nothing.
        if (!this.shown) {
            return;
        }
        this.shown = false;
        getMixPage().onHide();
        onPageHide();
    }

    @Override
    public final MixLiveState getContext() {
        return this.mixLiveState;
    }

    @Override
    public View createLoadingView(ViewGroup group) {
        // Inflated with attachToRoot false, so the caller decides when to add the view to group.
        return InflaterUtils.inflate(InflaterUtils.from(this.context), R.layout.glk, group, false);
    }

    @Override
    public View createStatusView(ViewGroup group, MixPageStatus status) {
        View view = InflaterUtils.inflate(InflaterUtils.from(this.context), R.layout.glj, group, false);
        StatusView statusView = (StatusView) view.findViewById(R.id.sql);
        // If the layout has no status view, the inflated view is returned without status applied.
        if (statusView != null) {
            StatusConfig config = new StatusConfig();
            // The empty config is filled from status before it is set on the view.
            StatusConfigs.applyStatus(config, status);
            statusView.setStatus(config);
        }
        return view;
    }

    public abstract void addFragment(FragmentManager fragmentManager);

    public final void setFragment(Fragment fragment) {
        this.fragment = fragment;
        // Only the first non-null fragment gets an observer. Later fragments replace the field but
        // get none, and passing null leaves the flag unset.
        if (!this.lifecycleObserverAdded && fragment != null) {
            this.lifecycleObserverAdded = true;
            fragment.getLifecycle().addObserver(new AbsBaseMixPageHost$addLifeCycleObserver$1$1(this, fragment));
        }
    }

    @Override
    public final Fragment getFragment() {
        return this.fragment;
    }

    @Override
    public final GameDetailMixPageHostView getPage() {
        return getMixPage();
    }
}
