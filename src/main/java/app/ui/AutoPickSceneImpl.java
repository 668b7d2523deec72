/*
 * Implements the scene event API on itself. Its api component field points back to this object.
 * postPair wraps the key and value in a Pair and sets that Pair as the current value of a
 * StateHolder that starts out null. Each post replaces the previous pair, so observers see only
 * the latest value. The DI container given at construction is returned unchanged.
 */
package app.ui;

import com.bytedance.als.StateHolder;

import kotlin.Pair;

public final class AutoPickSceneImpl extends BaseComponent3 implements AutoPickSceneEvents, ApiComponentOwner {

    public static final int EVENT_CAPACITY = 8;
    public final AutoPickSceneEvents apiComponent;
    public final DiContainer diContainer;
    public final CameraLiveData<Pair<String, String>> pairEvent;

    public AutoPickSceneEvents getSceneEvents() {
        return this.apiComponent;
    }

    @Override
    public ApiComponent getApiComponent() {
        return (ApiComponent) this.apiComponent;
    }

    public AutoPickSceneImpl(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.apiComponent = (AutoPickSceneEvents) this;
        this.pairEvent = new StateHolder<>(null);
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public CameraLiveData<Pair<String, String>> pairEvent() {
        return this.pairEvent;
    }

    @Override
    public void postPair(String key, String value) {
        // Goes through pairEvent() rather than the field, but both return the same holder.
        this.pairEvent().setValue(new Pair<>(key, value));
    }
}
