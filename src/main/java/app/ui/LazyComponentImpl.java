/*
 * Creates a component on the first getValue call through ContainerHelper.createComponent, using
 * the stored pigeon and assem type, and caches the result. Later calls return the cached value,
 * even when it is null.
 */
package app.ui;

import com.bytedance.tts.pigeon.GECPigeon;

public final class LazyComponentImpl<COMPONENT_API extends ComponentApi2> implements LazyValue {
    public COMPONENT_API component;
    public final AssemType<? extends COMPONENT_API> assemType;
    public final GECPigeon pigeon;
    public boolean initialized;

    public LazyComponentImpl(GECPigeon pigeon, KClassRef2 assemType) {
        this.pigeon = pigeon;
        // Converts the type reference with an unchecked cast; a mismatch would only show up where
        // the created component is used.
        this.assemType = (AssemType<? extends COMPONENT_API>) (AssemType) assemType;
    }

    @Override
    public final Object getValue() {
        if (!this.initialized) {
            // If creation throws, initialized stays false and the next getValue retries.
            this.component = ContainerHelper.createComponent(this.pigeon, this.assemType);
            this.initialized = true;
        }
        return this.component;
    }

    @Override
    public final boolean isInitialized() {
        return this.initialized;
    }
}
