/*
 * Shared property reference, reachable through the single INSTANCE, that reads the nleTrackSlot
 * field of a CropTrackState receiver.
 */
package app.ui;

import X._18oh;

public final class NleTrackSlotProperty extends _18oh {
    public static final NleTrackSlotProperty INSTANCE = new NleTrackSlotProperty();

    public NleTrackSlotProperty() {
        super(CropTrackState.class, "nleTrackSlot", "getNleTrackSlot()Lcom/bytedance/ies/nle/editor_jni/NLETrackSlot;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CropTrackState) receiver).nleTrackSlot;
    }
}
