/*
 * Owns one commerce record API instance for the component's lifetime. It gets the instance when
 * constructed, exposes it as its API component and releases it on destroy.
 */
package app.ui;

import com.ss.android.ugc.aweme.commerce.tools.common.record.CommerceToolsRecordApiComponent;
import com.ss.android.ugc.aweme.commerce.tools.common.record.ICommerceToolsRecordApiComponent;

public final class CommerceRecordComponent extends BaseComponent2 implements DiContainerOwner {
    public final DiContainer diContainer;
    public final ICommerceToolsRecordApiComponent recordApiComponent;

    public CommerceRecordComponent(DiContainer diContainer2) {
        this.diContainer = diContainer2;
        // The instance is acquired eagerly, so constructing the component is enough to hold it
        // until onDestroy.
        this.recordApiComponent = CommerceToolsRecordApiComponent.get(false);
    }

    @Override
    public final ComponentMarker getApiComponent() {
        return this.recordApiComponent;
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }

    @Override
    public final void onDestroy() {
        // Base teardown runs first, and the API instance is released afterwards.
        super.onDestroy();
        this.recordApiComponent.release();
    }
}
