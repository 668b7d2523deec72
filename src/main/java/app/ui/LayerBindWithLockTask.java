/*
 * One-argument task that binds a layout container's LinkMicLayoutLayer to the wrapped cross linker
 * through LinkerMapper. It passes null first and the cross linker second, the reverse of
 * LayerBindTask. The invoke argument is ignored. The bind needs a non-null layer and a container
 * that is not destroyed. The container's monitor is held only when LinkMicBindLayerWithLock is
 * enabled, keeping check and bind together against other code synchronizing on that container.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutLayer;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicBindLayerWithLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayerBindWithLockTask extends LambdaBase implements Function1 {
    public final LayoutProvider3 layoutContainer;
    public final CrossLinkerWrapper crossSession;

    @Override 
    public final Object invoke(Object obj) {
        if (LinkMicBindLayerWithLock.INSTANCE.enable()) {
            synchronized (layoutContainer) {
                CrossLinkerWrapper session = crossSession;
                LayoutProvider3 layoutContainer = this.layoutContainer;
                LinkMicLayoutLayer layoutLayer = layoutContainer.getLayoutLayer();
                if (layoutLayer != null) {
                    if (!layoutContainer.isDestroyed()) {
                        LinkerMapper.bindLayoutLayer(null,
                                session.linker, 
                                layoutLayer);
                    }
                }
            }
        } else {
            CrossLinkerWrapper session2 = crossSession;
            LayoutProvider3 layoutContainer2 = this.layoutContainer;
            LinkMicLayoutLayer layoutLayer2 = layoutContainer2.getLayoutLayer();
            // Without the lock, the layer read and the destroyed check are not atomic with the
            // bind.
            if (layoutLayer2 != null) {
                if (!layoutContainer2.isDestroyed()) {
                    LinkerMapper.bindLayoutLayer(null, 
                            session2.linker, 
                            layoutLayer2);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public LayerBindWithLockTask(LayoutProvider3 layoutContainer, CrossLinkerWrapper crossSession) {
        super(1);
        this.layoutContainer = layoutContainer;
        this.crossSession = crossSession;
    }
}
