/*
 * Holds shared page state: a weak reference to the current ScenePageHost, a list of page hosts,
 * and many EventRelay fields, each built over its own new Subject and typed by payload (PageEvent,
 * ScenePageHost, Boolean, BackgroundSwitchEvent or Application). The overridden getters hand those
 * relays out typed as PageObservable and return the page list itself rather than a copy. Whether
 * the app is in the background is not stored here; each query goes to OfflineChecker.instance.
 */
package app.ui;

import android.app.Application;

import com.bytedance.ies.ugc.appcontext.page.PageObservable;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public final class PageStateHolder2 extends PageStateBase {
    /**
     * Single metadata entry describing a debugBridge property whose getter returns knit.Option.
     */
    public static final ReflectedProperty<Object>[] DELEGATES = new ReflectedProperty[]{new ReflectedPropertyRef(PageStateHolder2.class, "debugBridge", "getDebugBridge()Lknit/Option;", 0)};
    /**
     * Weak so the host can still be garbage collected; null until assigned.
     */
    public WeakReference<ScenePageHost> activityRef;
    /**
     * Volatile, so a write from one thread is seen by reads on any other.
     */
    public volatile SafeValueDelegate bridgeHolder;
    /**
     * Shared by reference through getPageList; LinkedList itself does no synchronisation.
     */
    public final LinkedList<ScenePageHost> pageList = new LinkedList<>();
    /**
     * Each relay wraps a distinct Subject instance, so no two streams share one.
     */
    public final EventRelay<PageEvent> dataEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<PageEvent> resumeEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<PageEvent> itemEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<PageEvent> pauseEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<ScenePageHost> fragmentEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<ScenePageHost> lifecycleEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<ScenePageHost> exitEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<ScenePageHost> pageSwitchEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<ScenePageHost> visibilityEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<ScenePageHost> backgroundEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<ScenePageHost> networkEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<ScenePageHost> backgroundCheckEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<ScenePageHost> userChangeEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<ScenePageHost> pageEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<ScenePageHost> feedEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<ScenePageHost> stateChangeEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<ScenePageHost> playEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<PageEvent> scrollStateEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<PageEvent> destroyEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<PageEvent> createEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<ScenePageHost> refreshEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<ScenePageHost> foregroundEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<ScenePageHost> scrollEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<Boolean> enableEvents = new EventRelay<>(new Subject<>());
    /**
     * Carries BackgroundSwitchEvent values and is the relay getToastEvents returns.
     */
    public final EventRelay<BackgroundSwitchEvent> toastEvents = new EventRelay<>(new Subject<>());
    public final EventRelay<Application> applicationEvents = new EventRelay<>(new Subject<>());

    /**
     * Each getter returns the same relay instance on every call.
     */
    @Override
    public final PageObservable getApplicationEvents() {
        return this.applicationEvents;
    }

    @Override
    public final PageObservable getBackgroundCheckEvents() {
        return this.backgroundCheckEvents;
    }

    @Override
    public final PageObservable getBackgroundEvents() {
        return this.backgroundEvents;
    }

    @Override
    public final PageObservable getDataEvents() {
        return this.dataEvents;
    }

    @Override
    public final PageObservable getEnableEvents() {
        return this.enableEvents;
    }

    @Override
    public final PageObservable getFeedEvents() {
        return this.feedEvents;
    }

    @Override
    public final PageObservable getForegroundEvents() {
        return this.foregroundEvents;
    }

    @Override
    public final PageObservable getPauseEvents() {
        return this.pauseEvents;
    }

    @Override
    public final PageObservable getResumeEvents() {
        return this.resumeEvents;
    }

    @Override
    public final PageObservable getVisibilityEvents() {
        return this.visibilityEvents;
    }

    @Override
    public final PageObservable getNetworkEvents() {
        return this.networkEvents;
    }

    @Override
    public final PageObservable getDestroyEvents() {
        return this.destroyEvents;
    }

    /**
     * Returns null both when no reference was set and when the host has already been collected.
     */
    @Override
    public final ScenePageHost getActivity() {
        WeakReference<ScenePageHost> weakReference = this.activityRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public final PageObservable getUserChangeEvents() {
        return this.userChangeEvents;
    }

    @Override
    public final PageObservable getLifecycleEvents() {
        return this.lifecycleEvents;
    }

    @Override
    public final boolean isAppBackground() {
        // Delegates on every call, so the answer follows OfflineChecker's current state.
        return OfflineChecker.instance.isAppBackground();
    }

    @Override
    public final PageObservable getToastEvents() {
        return this.toastEvents;
    }

    @Override
    public final LinkedList<ScenePageHost> getPageList() {
        // The live list, so changes made by callers are seen by every other holder of it.
        return this.pageList;
    }
}
