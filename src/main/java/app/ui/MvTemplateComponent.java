/*
 * Component that owns a DiContainer and a Boolean ready state that starts at false. markReady sets
 * the state to true, and both getReadyLiveData and getReadyFlagLiveData return that same
 * StateHolder for observers. observeComponent hands the requested class and callback to the
 * inherited whenReady, and getApiComponent returns the component itself.
 */
package app.ui;

import com.bytedance.als.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * MV template component that exposes its DI container and a ready flag.
 */
public final class MvTemplateComponent extends BaseComponent2 implements ApiComponentOwner
{
    public final DiContainer  diContainer;
    public final StateHolder<Boolean> readyFlag;

    public MvTemplateComponent(DiContainer container) {
        this.diContainer = container;
        // Starts false, so observers see not-ready until markReady is called.
        this.readyFlag = new StateHolder<>(false);
    }

    @Override
    public LiveDataSourceAdapter getReadyLiveData() {
        return this.readyFlag;
    }

    public ApiComponentOwner asComponent() { return this; }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public StateHolder<Boolean> getReadyFlagLiveData() {
        return this.readyFlag;
    }

    @Override
    public <T extends ComponentMarker> void observeComponent(Class<T> componentClass, Function1<? super T, Unit> callback) {
        // Runs the callback once the component of the given class is available
        this.whenReady(this, componentClass, callback);
    }

    @Override
    public void markReady() {
        readyFlag.setValue(true);
    }

    @Override
    public ComponentMarker getApiComponent() {
        return this.asComponent();
    }
}
