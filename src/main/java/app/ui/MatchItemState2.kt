/*
 * Holds a snapshot of battle-item card data for a match as a ViewState, pairing self and rival
 * slots of type BattleItem4FEModel with an itemAction state. Every property is a val with a
 * default, so a fresh instance has new models in each slot and MatchItemFlagState(false) as its
 * action. Updates come from building a new instance with copy or create rather than changing an
 * existing one.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel

/**
 * The twelve card slots form two groups of six, self then rival, in the same kind order: critical
 * strike, smoke, extra time, special effect, top-2, top-3. Generated equals and hashCode compare
 * all thirteen properties.
 */
data class MatchItemState2(
    val selfCriticalStrikeCards: BattleItem4FEModel = BattleItem4FEModel(),
    val selfSmokeCards: BattleItem4FEModel = BattleItem4FEModel(),

    val selfExtraTimeCards: BattleItem4FEModel = BattleItem4FEModel(),
    val selfSpecialEffectCards: BattleItem4FEModel = BattleItem4FEModel(),

    val selfTop2SpecialEffectCards: BattleItem4FEModel = BattleItem4FEModel(),
    val selfTop3SpecialEffectCards: BattleItem4FEModel = BattleItem4FEModel(),

    val rivalCriticalStrikeCards: BattleItem4FEModel = BattleItem4FEModel(),
    val rivalSmokeCards: BattleItem4FEModel = BattleItem4FEModel(),
    val rivalExtraTimeCards: BattleItem4FEModel = BattleItem4FEModel(),

    val rivalSpecialEffectCards: BattleItem4FEModel = BattleItem4FEModel(),
    val rivalTop2SpecialEffectCards: BattleItem4FEModel = BattleItem4FEModel(),
    val rivalTop3SpecialEffectCards: BattleItem4FEModel = BattleItem4FEModel(),

    val itemAction: MatchItemState = MatchItemFlagState(false)
) : ViewState {

    /**
     * Replaces the generated toString, so the output is labelled MatchItemState rather than
     * MatchItemState2. Fields print in constructor order, each through its own toString.
     */
    override fun toString(): String =
        "MatchItemState(selfCriticalStrikeCards=" + selfCriticalStrikeCards +
            ", selfSmokeCards=" + selfSmokeCards +
            ", selfExtraTimeCards=" + selfExtraTimeCards +
            ", selfSpecialEffectCards=" + selfSpecialEffectCards +
            ", selfTop2SpecialEffectCards=" + selfTop2SpecialEffectCards +
            ", selfTop3SpecialEffectCards=" + selfTop3SpecialEffectCards +
            ", rivalCriticalStrikeCards=" + rivalCriticalStrikeCards +
            ", rivalSmokeCards=" + rivalSmokeCards +
            ", rivalExtraTimeCards=" + rivalExtraTimeCards +
            ", rivalSpecialEffectCards=" + rivalSpecialEffectCards +
            ", rivalTop2SpecialEffectCards=" + rivalTop2SpecialEffectCards +
            ", rivalTop3SpecialEffectCards=" + rivalTop3SpecialEffectCards +
            ", itemAction=" + itemAction + ")"

    companion object {
        @JvmStatic
        fun create(
            selfCriticalStrikeCards: BattleItem4FEModel,
            selfSmokeCards: BattleItem4FEModel,
            selfExtraTimeCards: BattleItem4FEModel,
            selfSpecialEffectCards: BattleItem4FEModel,
            selfTop2SpecialEffectCards: BattleItem4FEModel,
            selfTop3SpecialEffectCards: BattleItem4FEModel,
            rivalCriticalStrikeCards: BattleItem4FEModel,
            rivalSmokeCards: BattleItem4FEModel,
            rivalExtraTimeCards: BattleItem4FEModel,
            rivalSpecialEffectCards: BattleItem4FEModel,
            rivalTop2SpecialEffectCards: BattleItem4FEModel,
            rivalTop3SpecialEffectCards: BattleItem4FEModel,
            itemAction: MatchItemState
        ) = MatchItemState2(
            selfCriticalStrikeCards,
            selfSmokeCards,
            selfExtraTimeCards,
            selfSpecialEffectCards,
            selfTop2SpecialEffectCards,
            selfTop3SpecialEffectCards,
            rivalCriticalStrikeCards,
            rivalSmokeCards,
            rivalExtraTimeCards,
            rivalSpecialEffectCards,
            rivalTop2SpecialEffectCards,
            rivalTop3SpecialEffectCards,
            itemAction
        )
    }
}
