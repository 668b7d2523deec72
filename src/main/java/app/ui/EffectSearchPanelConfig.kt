package app.ui

import com.ss.android.ugc.aweme.effect.EffectModel
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AFwS320S0000000_2

class EffectSearchPanelConfig(
    val onEffectSelected: TriFunction<EffectModel, Int, Boolean, Boolean> =
        AFwS320S0000000_2.`get$arr$`(0),
    val effectFilter: (EffectModel) -> Boolean =
        AFwS252S0000000_21.`get$arr$`(30),
    val selectionHandler: HexaFunction<EffectModel, Int, String, Boolean, String, String, Boolean> =
        SixArgBooleanFunction(),
    val flagsProvider: () -> app.ui.FlagsHolder =
        AFwS199S0000000_21.`get$arr$`(58)
)
