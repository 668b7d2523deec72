/*
 * Resource holder that acts only on completion, pushing a new object into
 * AdFeatureCollector.completeEvents.
 */
package app.ui;

public final class NoOpLifecycleObserver implements PreloadResourceHolder {
    @Override
    public void onStart() {}

    @Override
    public void onStop() {}

    @Override
    public void onComplete() {
        AdFeatureCollector.completeEvents.onNext(new Object());
    }

    @Override
    public void clear() {}
}
