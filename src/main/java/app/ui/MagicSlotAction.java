/*
 * Two-argument callback that receives a track slot and a number. It stores the slot in the shared
 * effect params, then asks the panel presenter to apply the resource item at its index, passing
 * the slot, the stored parent slot and a true flag.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MagicSlotAction extends LambdaBase implements Function2 {
    public final MagicEffectParams effectParams;
    public final MagicPanelPresenter panel;
    public final ResourceItem item;
    public final int index;
    public final NLETrackSlot parentSlot;

    public MagicSlotAction(MagicEffectParams effectParams, MagicPanelPresenter panel, ResourceItem item, int index, NLETrackSlot parentSlot){
        super(2);
        this.effectParams = effectParams;
        this.panel = panel;
        this.item = item;
        this.index = index;
        this.parentSlot = parentSlot;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        NLETrackSlot slot = (NLETrackSlot) p1;
        ((Number)p2).longValue();
        effectParams.slot = slot;
        this.panel.dispatchApply(this.item, this.effectParams, this.index, slot, this.parentSlot, true);
        return Unit.INSTANCE;
    }
}
