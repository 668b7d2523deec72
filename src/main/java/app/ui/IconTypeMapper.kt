/*
 * Maps icon categories to edit types, and stored string values back to icon categories.
 */
package app.ui

object IconTypeMapper {

    fun toIconEditType(type: EffectIconType): IconEditType {
        return when (type) {
            EffectIconType.EFFECT_ICON_FEMALE -> IconEditType.FEMALE
            EffectIconType.EFFECT_ICON_MALE -> IconEditType.MALE
            EffectIconType.NONE -> IconEditType.ICON_EDIT
        }
    }

    /**
     * Any string other than the female or male value, including an empty one, maps to NONE.
     */
    fun fromTypeVal(typeVal: String): EffectIconType {
        return when (typeVal) {
            EffectIconType.EFFECT_ICON_FEMALE.typeVal -> EffectIconType.EFFECT_ICON_FEMALE
            EffectIconType.EFFECT_ICON_MALE.typeVal -> EffectIconType.EFFECT_ICON_MALE
            else -> EffectIconType.NONE
        }
    }
}
