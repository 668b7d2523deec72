/*
 * Property accessor that reads and writes the bindBgmSlot field of a SoundAdjustState directly.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class BindBgmSlotProperty extends MutablePropertyAccessor {
    public static final BindBgmSlotProperty INSTANCE = new BindBgmSlotProperty();

    public BindBgmSlotProperty() {
        // Passes the owner class, property name and JVM getter signature to the base accessor.
        super(SoundAdjustState.class, "bindBgmSlot", "getBindBgmSlot()Lcom/bytedance/ies/nle/editor_jni/NLETrackSlot;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SoundAdjustState) obj).bindBgmSlot;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((SoundAdjustState) obj).bindBgmSlot = (NLETrackSlot) obj2;
    }
}
