/*
 * Finds the positions of layer items whose effect icons need refreshing. It walks the items in
 * order and collects an item's index when its slot UUID is in slotIds or its effect resource id is
 * in effectIds. The three lists are captured at construction and passed on unchanged to each copy
 * that create makes, and invoke runs such a copy at once.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0mlP;
import sio.a;

@SuspendMetadata(
        f = "FreeLayerPanelUISlotComponent.kt",
        l = {},
        c = "com.ss.android.ugc.gamora.editorpro.bottom.panel.layer.FreeLayerPanelUISlotComponent$refreshItemEffectIcon$1$updateList$1",
        m = "invokeSuspend"
)
public final class ItemEffectIconUpdateJob extends _0mlP implements Function2 {
    public final List<LayerItemData> items;
    public final List<String> slotIds;
    public final List<String> effectIds;

    public ItemEffectIconUpdateJob(
            List<LayerItemData> items,
            List<String> slotIds,
            List<String> effectIds,
            _03KS<? super ItemEffectIconUpdateJob> job
    ) {
        super(2, (_03KS) job);
        this.items = items;
        this.slotIds = slotIds;
        this.effectIds = effectIds;
    }

    // Builds a fresh job over the same three lists with the given completion; the value argument
    // is ignored.
    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) (new ItemEffectIconUpdateJob(this.items, this.slotIds, this.effectIds, (_03KS) completion));
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((a) (Object) this.create(value, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FreeLayerPanelUISlotComponent@745a.refreshItemEffectIcon$1$updateList$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(result);
        ArrayList<Integer> effectIndexList = new ArrayList<>();
        int index = 0;
        for (LayerItemData item : this.items) {
            int nextIndex = index + 1;
            // index only turns negative after counting past the int range, so this guards against
            // overflow.
            if (index < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            if (this.slotIds.contains(item.slot.getUUID())) {
                effectIndexList.add(BoxingUtils.boxInt(index));
            }
            // The slot and effect checks are separate, so an item matching both adds its index
            // twice: with item 0 matching both and item 1 neither, the result is [0, 0].
            if (item.effectInfo != null) {
                String effectResId = item.effectInfo.effectResId;
                if (effectResId != null && this.effectIds.contains(effectResId)) {
                    effectIndexList.add(BoxingUtils.boxInt(index));
                }
            }
            index = nextIndex;
        }

        TraceLogger.end("FreeLayerPanelUISlotComponent@745a.refreshItemEffectIcon$1$updateList$1");
        return effectIndexList;
    }
}
