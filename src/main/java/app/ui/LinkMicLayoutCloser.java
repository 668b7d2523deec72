/*
 * Teardown action that closes three resources in a fixed order: the owner's session resource, then
 * the captured layout layer, then the captured config. Each null is skipped, and the owner's field
 * is cleared so later readers do not see the closed resource.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutLayer;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutLayerConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicLayoutCloser extends LambdaBase implements Function0<Unit> {
    public final LayoutQosReporter owner;
    public final LinkMicLayoutLayer $localRes;
    public final LinkMicLayoutLayerConfig $nativeHandle;

    public LinkMicLayoutCloser(LayoutQosReporter archSessionBoundQosLogger, LinkMicLayoutLayer linkMicRtcLayoutOptimization, LinkMicLayoutLayerConfig linkMicLayoutLayerConfig) {
        super(0);
        this.owner = archSessionBoundQosLogger;
        this.$localRes = linkMicRtcLayoutOptimization;
        this.$nativeHandle = linkMicLayoutLayerConfig;
    }

    @Override
    public final Unit invoke() {
        RefCountedResource refCountedResource;
        LayoutQosReporter archSessionBoundQosLogger = this.owner;
        RefCountedResource resource = archSessionBoundQosLogger.sessionResource;
        if (resource != null) {
            resource.close();
        }
        // Cleared even when it was already null. The two captured values cannot be cleared because
        // they are final, so calling invoke a second time would close them again.
        archSessionBoundQosLogger.sessionResource = null;
        // Both captured objects are closed through the RefCountedResource type they are assigned
        // to.
        refCountedResource = this.$localRes;
        if (refCountedResource != null) {
            refCountedResource.close();
        }
        refCountedResource = this.$nativeHandle;
        if (refCountedResource != null) {
            refCountedResource.close();
        }
        return Unit.INSTANCE;
    }
}
