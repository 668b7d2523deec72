/*
 * Lazy accessor for a component API that delegates creation and caching to LazyComponentImpl.
 * Unlike that class it refuses a null result: getValue throws IllegalStateException whenever the
 * cached component is null.
 */
package app.ui;

import com.bytedance.tts.pigeon.GECPigeon;

public final class LazyComponentHolder<COMPONENT_API extends ComponentApi2> implements LazyValue {
    public final LazyComponentImpl<COMPONENT_API> lazyValue;

    public LazyComponentHolder(GECPigeon pigeon, KClassRef2 assemType) {
        this.lazyValue = new LazyComponentImpl<>(pigeon, assemType);
    }

    @Override
    public final Object getValue() {
        LazyComponentImpl<COMPONENT_API> impl = this.lazyValue;
        // initialized is set only after createComponent returns, so a thrown exception leaves it
        // false and the next call tries again.
        if (!impl.initialized) {
            impl.component = ContainerHelper.createComponent(impl.pigeon, impl.assemType);
            impl.initialized = true;
        }
        COMPONENT_API component = impl.component;
        // A null result stays cached with initialized true, so every later call throws without
        // retrying creation.
        if (component == null) {
            throw new IllegalStateException("component api is null");
        }
        return component;
    }

    @Override
    public final boolean isInitialized() {
        return this.lazyValue.initialized;
    }
}
