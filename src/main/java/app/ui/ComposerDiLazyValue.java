/*
 * Lazy value that resolves a FilterPanelComponent2 from the host's DI container on each getValue
 * call, passing null as the first argument. It reports itself initialized even before any lookup.
 */
package app.ui;

import com.bytedance.creativex.recorder.beauty.BeautyPanelPresenter;

public final class ComposerDiLazyValue implements DeferredValue2 {
    public final BeautyPanelPresenter composerHost;

    public ComposerDiLazyValue(BeautyPanelPresenter host) {
        this.composerHost = host;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Object getValue() {
        return this.composerHost.getDiContainer().resolve(null, FilterPanelComponent2.class);
    }
}
