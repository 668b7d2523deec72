/*
 * Captures one PurchaseScreens.PurchaseOptions call and replays it on a supplied Composer. The
 * call carries the option list, the option-to-price map, the cross-section flag, the selected
 * option and the section model. It also carries restore, purchase-success and cross-section
 * callbacks, plus an optional template number.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ss.android.ugc.aweme.model.PurchaseOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PurchaseOptionList extends Lambda implements Function2 {
    public final PriceList<PurchaseOption> $options;
    public final OptionPriceMap<String, String> $prices;
    public final boolean $crossSectionActivityEnable;
    public final PurchaseOption $selected;
    public final SeriesDescriptionSectionModel $component;
    public final Function1<PurchaseOption, Unit> $onRestore;
    public final Function0<Unit> $onPurchaseSuccess;
    public final Function0<Unit> $crossSectionTakoAction;
    /**
     * A nullable Integer, forwarded as is, null included.
     */
    public final Integer $gpCrossSectionTemplate;
    /**
     * A single change-flag word; unlike ComponentContent, there is no second word to forward.
     */
    public final int $$changed;

    public PurchaseOptionList(PriceList<PurchaseOption> options, OptionPriceMap<String, String> prices, boolean crossSectionActivityEnable,
            PurchaseOption selected, SeriesDescriptionSectionModel component, Function1<? super PurchaseOption, Unit> onRestore,
            Function0<Unit> onPurchaseSuccess, Function0<Unit> crossSectionTakoAction, Integer gpCrossSectionTemplate, int changed) {
        super(2);
        this.$options = options;
        this.$prices = prices;
        this.$crossSectionActivityEnable = crossSectionActivityEnable;
        this.$selected = selected;
        this.$component = component;
        // The unchecked cast only narrows the wildcard type and changes nothing at run time.
        this.$onRestore = (Function1<PurchaseOption, Unit>) onRestore;
        this.$onPurchaseSuccess = onPurchaseSuccess;
        this.$crossSectionTakoAction = crossSectionTakoAction;
        this.$gpCrossSectionTemplate = gpCrossSectionTemplate;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The captured mask is OR-ed with 1 and passed through updateChangedFlags, and the mask
        // given to invoke is discarded. For example, a captured 2 is forwarded as
        // updateChangedFlags(3).
        PurchaseScreens.PurchaseOptions(this.$options, this.$prices, this.$crossSectionActivityEnable, this.$selected, this.$component, this.$onRestore, this.$onPurchaseSuccess, this.$crossSectionTakoAction, this.$gpCrossSectionTemplate, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
