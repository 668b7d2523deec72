/*
 * Two-argument callback that applies a resource item to the player's current slot and records on
 * that slot how far into it the freeze timestamp falls.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.ugc.android.editor.base.resource.ResourceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MagicSlotFreezeAction extends LambdaBase implements Function2 {
    public final MagicPanelPresenter panel;
    public final MagicEffectParams effectParams;
    public final ResourceItem item;
    public final int index;

    public MagicSlotFreezeAction(MagicPanelPresenter panel, MagicEffectParams effectParams, ResourceItem item, int index){
        super(2);
        this.panel = panel;
        this.effectParams = effectParams;
        this.item = item;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        NLETrackSlot slot = (NLETrackSlot) p1;
        long timestamp = ((Number)p2).longValue();
        EditorContext2 editorContext = panel.getPlayerComponent();
        // A missing player component yields a null current slot; the extra is then skipped, and
        // dispatchApply receives null.
        NLETrackSlot currentSlot = editorContext != null ? editorContext.getCurrentSlot() : null;
        // The incoming slot goes into the params, while dispatchApply gets the current slot, no
        // parent slot and a false flag.
        effectParams.slot = slot;
        if(currentSlot != null){
            // The offset is taken from the slot's start, so a timestamp of 5000 on a slot starting
            // at 3000 stores "2000", in the inputs' time unit.
            var ms = timestamp - currentSlot.getStartTime();
            currentSlot.setExtra("magic_freeze_time_stamp", String.valueOf(ms));
        }
        this.panel.dispatchApply(this.item, this.effectParams, this.index, currentSlot, null, false);
        return Unit.INSTANCE;
    }
}
