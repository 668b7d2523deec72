/*
 * Turns a category page of effects into a map keyed by matting resource type. It keeps only the
 * effects whose name equals the ERASER or PAINTER type value.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectCategoryMapper : CategoryPageConverter() {
    public override fun convert(category: CategoryPageModel?): HashMap<MattingResType, MattingResInfo?> {
        val m: LinkedHashMap<MattingResType, MattingResInfo?> = LinkedHashMap<MattingResType, MattingResInfo?>()
        // A null category, effect container or effect list becomes an empty sequence, so the
        // result is then an empty map.
        val temp: Sequence<Effect> = category?.categoryEffects?.effects?.asSequence() ?: emptySequence()
        for (e in temp) {
            val t: MattingResType = when (e.getName()) {
                MattingResType.ERASER.typeVal -> MattingResType.ERASER
                MattingResType.PAINTER.typeVal -> MattingResType.PAINTER
                else -> MattingResType.NONE
            }
            // If two effects share a name, the later one replaces the value stored for that type.
            if (t != MattingResType.NONE) m.put(t, MattingResInfo(t, e))
        }
        return m
    }
}
