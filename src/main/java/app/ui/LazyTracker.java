/*
 * A policy listener that asks its provider for the MakerRuntime on every use. Through that runtime
 * it forwards fallback events, scene lookups and annotation listeners. Start, stop and destroy
 * events do nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyTracker<DATA> implements PolicyListener<DATA> {

    public final Function0<MakerRuntime> trackerProvider;
    public final VideoItemSource<DATA> source;

    public LazyTracker(ComponentProvider provider, VideoItemInfoProvider source) {
        trackerProvider = provider;
        // An unchecked cast from VideoItemInfoProvider; its author id goes into each fallback
        // report.
        this.source = (VideoItemSource<DATA>) source;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onFallback(SecondPriorityMarker marker, String category, boolean loggable) {
        MakerRuntime tracker = trackerProvider.invoke();
        // Builds a label from the category, the fixed "fallback" tag and the author id as
        // arguments. It then registers that label with the runtime as a callback, together with
        // marker and loggable.
        tracker.addCallback(new FcpPolicyConfig(
                BottomLabelItemFactory.create(category, "fallback", AidHelper.toArgs(source.getAuthorId())),
                marker, loggable, null, 8));
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final String getScene() {
        // The scene is whatever root key the runtime reports at the moment of the call.
        MakerRuntime tracker = trackerProvider.invoke();
        return tracker.getRootKey();
    }

    public final void addListener(AnnotationListener listener) {
        MakerRuntime tracker = trackerProvider.invoke();
        tracker.addListener(listener);
    }
}
