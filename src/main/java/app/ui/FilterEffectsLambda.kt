/*
 * Callback that receives a category's effects and a position, drops animation-typed effects under
 * one condition, and passes the result to the owning EditEffectPanel before reporting the filter
 * as done.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.Lambda

class FilterEffectsLambda(
    val owner: EditEffectPanel,
    val categoryKey: String,
    val flag: Boolean,
) : Lambda<Unit>(2),
    Function2<List<Effect>, Int, Unit> {
    override fun invoke(
        effects: List<Effect>,
        position: Int,
    ) {
        // In, Out and Combo animation effects are removed only when the owner's effect list is
        // empty and the trans filter is off; otherwise the list passes through unchanged.
        val filteredEffects =
            if (EmptyChecker.isEmpty(owner.effectList) && !owner.config.isTransFilterEnabled) {
                effects.filter {
                    EffectExtraUtils.getExtraValue(it, "video_anim_type") != "in_video_anim" &&
                        EffectExtraUtils.getExtraValue(it, "video_anim_type") != "out_video_anim" &&
                        EffectExtraUtils.getExtraValue(it, "video_anim_type") != "combo_video_anim"
                }
            } else {
                effects
            }
        owner.refreshEffects(position, categoryKey, filteredEffects, flag)
        // Reports true whether or not any effect was removed.
        owner.callback?.onEffectsFiltered(categoryKey, true)
    }
}
