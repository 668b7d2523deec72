/*
 * Deferred value that, on every getValue call, resolves ComponentRegistry4 from the container and
 * asks it for the BeautyPanelContract service; isInitialized always reports true.
 */
package app.ui;

import app.beauty.BeautyPanelContract;

public final class LazyPlatformValue implements DeferredValue2 {
    public final DiContainer container;

    public LazyPlatformValue(DiContainer container) {
        this.container = container;
    }

    @Override
    public final Object getValue() {
        return container.resolve(ComponentRegistry4.class, null).getService(BeautyPanelContract.class);
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }
}
