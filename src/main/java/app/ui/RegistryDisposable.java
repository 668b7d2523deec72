/*
 * On dispose, passes the holder's savedStates map to its MergeStep and only then removes the entry
 * under its key from the holder's providers.
 */
package app.ui;

public final class RegistryDisposable implements EffectDisposable {
    public final SavedStatesHolder helper;
    public final Object key;
    public final MergeStep observer;

    public RegistryDisposable(MergeStep mergeStep, SavedStatesHolder savedStatesHolder, Object obj) {
        this.observer = mergeStep;
        this.helper = savedStatesHolder;
        this.key = obj;
    }

    @Override
    public final void dispose() {
        this.observer.merge(this.helper.savedStates);
        this.helper.providers.remove(this.key);
    }
}
