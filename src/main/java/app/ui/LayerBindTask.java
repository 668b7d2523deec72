/*
 * No-argument task that binds a layout container's LinkMicLayoutLayer to the multi linker through
 * LinkerMapper, passing the multi linker first and null in the cross-linker position. The bind
 * happens only when the container has a layer and is not destroyed. When LinkMicBindLayerWithLock
 * is enabled, the layer read, the destroyed check and the bind all run while holding the
 * container's monitor, so they do not interleave with other code synchronizing on the same
 * container. With the setting off, the same steps run without any lock.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutLayer;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicBindLayerWithLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LayerBindTask extends LambdaBase implements Function0 {
    public final LayoutProvider3 layoutContainer;
    public final MultiLinkerWrapper multiLinker;

    @Override 
    public final Object invoke() {
        if (LinkMicBindLayerWithLock.INSTANCE.enable()) {
            synchronized (layoutContainer) {
                MultiLinkerWrapper linker = multiLinker;
                LayoutProvider3 layoutContainer = this.layoutContainer;
                LinkMicLayoutLayer layoutLayer = layoutContainer.getLayoutLayer();
                // A null layer means there is nothing to bind yet, so the task ends and returns
                // Unit without binding.
                if (layoutLayer != null) {
                    if (!layoutContainer.isDestroyed()) {
                        LinkerMapper.bindLayoutLayer(
                                linker.linker, 
                                null, 
                                layoutLayer
                        );
                    }
                }
            }
        } else {
            MultiLinkerWrapper linker2 = multiLinker;
            LayoutProvider3 layoutContainer2 = this.layoutContainer;
            LinkMicLayoutLayer layoutLayer2 = layoutContainer2.getLayoutLayer();
            if (layoutLayer2 != null) {
                if (!layoutContainer2.isDestroyed()) {
                    LinkerMapper.bindLayoutLayer(
                            linker2.linker, 
                            null, 
                            layoutLayer2
                    );
                }
            }
        }
        return Unit.INSTANCE;
    }

    public LayerBindTask(LayoutProvider3 layoutContainer, MultiLinkerWrapper multiLinker) {
        super(0);
        this.layoutContainer = layoutContainer;
        this.multiLinker = multiLinker;
    }
}
