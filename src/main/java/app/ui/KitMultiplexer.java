/*
 * Wraps an optional delegate listener and adds container bookkeeping around some callbacks before
 * passing each one on. Load start and load end each record a track on the HybridContext's
 * lifecycle tracker, then set the container's state in ComponentManager to true and false
 * respectively. Destroy also records a track. On visibility changes, performance stages go to
 * SsrTracer only when the context has a ContainerContextAbility. A null delegate turns every
 * forward into a no-op, and interceptRequest then returns null.
 */
package app.ui;

import java.util.Map;

public final class KitMultiplexer extends KitEventListener {

    /**
     * The HybridContext that supplies the lifecycle tracker, container id and abilities; hooks
     * that touch it need it non-null.
     */
    public final HybridContext kitView;
    /**
     * May be null; each forwarding method checks it before the call.
     */
    public final KitEventListener delegate;

    public KitMultiplexer(HybridContext kitView, KitEventListener delegate) {
        // Because of null, this calls the Object constructor of KitEventListener, which ignores
        // its argument.
        super(null);
        this.kitView = kitView;
        this.delegate = delegate;
    }

    @Override
    public final void onData(Map<String, ? extends Object> data) {
        KitEventListener listener = delegate;
        if (listener != null) {
            listener.onData(data);
        }
    }

    @Override
    public final void onLoadStart2() {
        // Tracking and the container-state update run before the delegate is called, so the
        // delegate already sees the container marked true.
        kitView.getLifecycleTracker().track();
        ComponentManager.instance().updateContainerState(kitView.containerId, true);
        KitEventListener listener = delegate;
        if (listener != null) {
            listener.onLoadStart2();
        }
    }

    @Override
    public final void onLoadEnd(KitView kitView) {
        // The parameter kitView hides the field here. this.kitView therefore refers to the
        // context, and the bare name refers to the view that is passed on.
        this.kitView.getLifecycleTracker().track();
        // Sets the container back to false, reversing the true set at load start.
        ComponentManager.instance().updateContainerState(this.kitView.containerId, false);
        KitEventListener listener = delegate;
        if (listener != null) {
            listener.onLoadEnd(kitView);
        }
    }

    @Override
    public final void onLoadError(KitView kitView, String template) {
        KitEventListener listener = delegate;
        if (listener != null) {
            listener.onLoadError(kitView, template);
        }
    }

    @Override
    public final void onLoadErrorDetail(KitView view, String url, String errorMessage) {
        KitEventListener listener = delegate;
        if (listener != null) {
            // Each error level is passed on at the level it came in, so the delegate's own cascade
            // decides what reaches its onLoadError.
            listener.onLoadErrorDetail(view, url, errorMessage);
        }
    }

    @Override
    public final void onLoadErrorInfo(KitView view, String url, LoadError errorInfo) {
        KitEventListener listener = delegate;
        if (listener != null) {
            listener.onLoadErrorInfo(view, url, errorInfo);
        }
    }

    @Override
    public final void onRender(KitView kitView) {
        KitEventListener listener = delegate;
        if (listener != null) {
            listener.onRender(kitView);
        }
    }

    @Override
    public final void onPageStart(KitView kitView, String url) {
        KitEventListener listener = delegate;
        if (listener != null) {
            listener.onPageStart(kitView, url);
        }
    }

    @Override
    public final AdWebUrlResult interceptRequest(KitView kitView, String url) {
        AdWebUrlResult result;
        KitEventListener listener = delegate;
        // A null delegate and a null result both give null, so the result equals the delegate's
        // answer, or null when there is no delegate.
        return (listener == null || (result = listener.interceptRequest(kitView, url)) == null)
                ? null
                : result;
    }

    @Override
    public final void onPageReady() {
        KitEventListener listener = delegate;
        if (listener != null) {
            listener.onPageReady();
        }
    }

    @Override
    public final void onPageVisible(KitView view) {
        // Stages are recorded only when the context has a ContainerContextAbility; the delegate is
        // called either way.
        if (kitView.getAbility(ContainerContextAbility.class) != null) {
            // Both end stages are recorded in one call, component preparation first and then
            // component creation.
            SsrTracer.trackStages(this.kitView, new PerfStage[]{PerfStage.PREPARE_COMPONENT_END, PerfStage.CREATE_COMPONENT_END});
        }
        KitEventListener listener = delegate;
        if (listener != null) {
            listener.onPageVisible(view);
        }
    }

    @Override
    public final void onPageHidden() {
        if (kitView.getAbility(ContainerContextAbility.class) != null) {
            // Hiding records only the start stage of component preparation.
            SsrTracer.trackStages(kitView, new PerfStage[]{PerfStage.PREPARE_COMPONENT_START});
        }
        KitEventListener listener = delegate;
        if (listener != null) {
            listener.onPageHidden();
        }
    }

    @Override
    public final void onPageData(String action, byte[] data) {
        KitEventListener listener = delegate;
        if (listener != null) {
            listener.onPageData(action, data);
        }
    }

    @Override
    public final void onPageEvent(EventType12 eventType) {
        KitEventListener listener = delegate;
        if (listener != null) {
            listener.onPageEvent(eventType);
        }
    }

    @Override
    public final void onDestroy() {
        // Destroy records a track but does not touch the container state, which stays as the last
        // load start or load end left it.
        kitView.getLifecycleTracker().track();
        KitEventListener listener = delegate;
        if (listener != null) {
            listener.onDestroy();
        }
    }
}
