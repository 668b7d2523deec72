package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutLayer;

/**
 * Supplies the layout layer and reports whether its owner is destroyed.
 */
public interface LayoutProvider3 {

   LinkMicLayoutLayer getLayoutLayer();

   boolean isDestroyed();
}
