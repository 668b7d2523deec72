/*
 * Captures one ComposeRendererB.PurchaseOptionItem call for a series and a priced purchase option
 * and replays it on a given Composer. The call carries the option's selection state, its
 * option-click and event handlers and a modifier. Two change-flag words are kept because the
 * target call takes both.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ss.android.ugc.aweme.components.purchaseoption.PurchaseOptionWithPrice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PurchaseOptionContent extends Lambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final boolean $selected;
    public final PurchaseOptionWithPrice $option;
    public final Modifier2 $modifier;
    public final Function1<PurchaseEvent, Unit> $onEvent;
    public final Function1<PurchaseOptionWithPrice, Unit> $onOptionClick;
    public final String $seriesId;

    public PurchaseOptionContent(String seriesId, PurchaseOptionWithPrice option, boolean selected,
            Function1<? super PurchaseOptionWithPrice, Unit> onOptionClick, Function1<? super PurchaseEvent, Unit> onEvent,
            Modifier2 modifier, int changed, int changed1) {
        super(2);
        this.$seriesId = seriesId;
        this.$option = option;
        this.$selected = selected;
        // The unchecked casts narrow the wildcard function types to exact ones; because of erasure
        // they have no effect at run time.
        this.$onOptionClick = (Function1<PurchaseOptionWithPrice, Unit>) onOptionClick;
        this.$onEvent = (Function1<PurchaseEvent, Unit>) onEvent;
        this.$modifier = modifier;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // $changed gets bit 1 set and goes through updateChangedFlags, while $changed1 is
        // forwarded unchanged; the changed value given to invoke is ignored.
        ComposeRendererB.PurchaseOptionItem(this.$seriesId, this.$option, this.$selected, this.$onOptionClick, this.$onEvent, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
