/*
 * Three-argument callable reference bound to a CropTrackPresenter. Its invoke casts the first
 * argument to an NLETrackSlot and narrows the second to a float position and the third to an int
 * count. It then calls loadNoCachedVideoFrames and returns Unit.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Unit;

public final class LoadNoCachedFramesReference extends FunctionReferenceBase implements ThreeArgCallback {
    public LoadNoCachedFramesReference(CropTrackPresenter presenter) {
        super(3, presenter, CropTrackPresenter.class, "loadNoCachedVideoFrames", "loadNoCachedVideoFrames(Lcom/bytedance/ies/nle/editor_jni/NLETrackSlot;FI)V", 0);
    }

    @Override
    public final Object invoke(Object slotArg, Object positionArg, Object countArg) {
        NLETrackSlot slot = (NLETrackSlot) slotArg;
        float position = ((Number) positionArg).floatValue();
        int count = ((Number) countArg).intValue();
        ((CropTrackPresenter) this.receiver).loadNoCachedVideoFrames(slot, position, count);
        return Unit.INSTANCE;
    }
}
