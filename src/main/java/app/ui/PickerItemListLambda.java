/*
 * Draws one row of a PlayToolItem list. Given a scope, an index, a Composer and flags, it renders
 * the item at that index with MusicLabel.drawLabel at a size of itemSize. It skips when the flags
 * say the index is unchanged and the composer allows skipping. It draws nothing if the index is
 * out of range or the item is null. Otherwise it remembers a PickerItemClickLambda bound to the
 * index, rebuilding it only when the index or onItemClick changes.
 */
package app.ui;

import androidx.compose.foundation.layout.c;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerItemListLambda extends LambdaBase implements FourArgCallback {
    public final float itemSize;
    public final List<PlayToolItem> items;
    public final Function2<PlayToolItem, Integer, Unit> onItemClick;

    public PickerItemListLambda(List<PlayToolItem> items, Function2<? super PlayToolItem, ? super Integer, Unit> onItemClick, float itemSize) {
        super(4);
        this.items = items;
        this.onItemClick = (Function2<PlayToolItem, Integer, Unit>) onItemClick;
        this.itemSize = itemSize;
    }

    @Override
    public final Object invoke(Object scope, Object indexObj, Object composerObj, Object flagsObj) {
        int intValue = ((Number) indexObj).intValue();
        Composer composer = (Composer) composerObj;
        int intValue2 = ((Number) flagsObj).intValue();
        // Bits 16 and 32 describe the index. If neither came in, the composer is asked, with 32
        // recording changed and 16 unchanged.
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changedInt(intValue) ? 32 : 16;
        }
        PlayToolItem item;
        // 145 masks bits 1, 16 and 128. A result of 144 needs 16 and 128 set and 1 clear, so an
        // index flagged changed (32) never skips.
        if ((intValue2 & 145) == 144 && composer.skipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        } else if (!(intValue < this.items.size()) || (item = ListProtector.get(this.items, intValue)) == null) {
            return Unit.INSTANCE;
        } else {
            composer.startGroup(-1633490746);
            // The non-short-circuit | makes both checks run. (flags & 112) == 32 holds only when
            // the index bits say changed.
            boolean changed = composer.changedInstance(this.onItemClick) | ((intValue2 & 112) == 32);
            Function2<PlayToolItem, Integer, Unit> onClick = this.onItemClick;
            Object rememberedValue = composer.rememberedValue();
            // Also builds the lambda when the slot still holds ComposerDefaults.EMPTY, so the
            // first pass always has a handler.
            if (changed || rememberedValue == ComposerDefaults.EMPTY) {
                rememberedValue = new PickerItemClickLambda(intValue, onClick);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 onSelect = (Function1) rememberedValue;
            composer.endGroup();
            // The click lambda is opened and closed inside its own group before drawing, and
            // drawLabel receives 0 for both its changed and defaults masks.
            MusicLabel.drawLabel(item, onSelect, c.LJIILL(Modifier2.Companion, this.itemSize), composer, 0, 0);
            return Unit.INSTANCE;
        }
    }
}
