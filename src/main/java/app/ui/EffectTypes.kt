/*
 * Keeps a fixed group of effect type ids and answers whether a given id belongs to it. The id
 * array is built lazily on first access. It is then copied into a set on the first lookup, so
 * later membership checks are hash lookups rather than array scans. A separate list names AI
 * effect type strings.
 */
package app.ui

object EffectTypes {
    val effectTypesValue = lazy{
        intArrayOf(EffectTypeFilterBar_FILTER, EffectTypeLive_BACK_LIVE, EffectTypeGreen_BACKGROUNG, EffectTypeScript_OLD, EffectTypeBANNER_PLAYER_VIEW, EffectTypeBOTTOM_PLAYER_LIST_OLD, EffectTypePREVIEW_DYNAMIC_BANNER, EffectTypePREVIEW_DYNAMIC_NORMAL, EffectTypePREVIEW_DYNAMIC_BOTTOM, EffectTypePREVIEW_BUZZ_TOPIC, EffectTypePREVIEW_BUZZ_SUB_TOPIC, EffectTypePREVIEW_DIVIDEND_TASK, EffectTypePREVIEW_DIVIDEND_TIMELILMITED, EffectTypeBOTTOM_PLAYER_LIST_NEW, EffectTypeSCRIPT_PLAAYER_BANNER, EffectTypeSTORE, EffectTypeSTICKER_LIST, EffectTypeVOICE_PLAYER_VIEW, EffectTypePAY_ORDER_PANEL, EffectTypeVOICE_ROOM_AVATAR_FRAME, EffectTypeLIVE_CLOSE_INTERACTION_LAYER, EffectTypeLIVE_SUBSCRIBE_GIFT, EffectTypeLIVE_PORTRAIT_GIFT_PANEL, EffectTypeLIVE_LANDSCAPE_GIFT_PANEL, EffectTypeLIVE_QUIZ_GIFT, EffectTypeLIVE_SUB_POP_STOP_GIFTS_BANNER, EffectTypeLIVE_SUGAR_DADDY, EffectTypeLIVE_SHOP_LIST, EffectTypeLIVE_ROOM_MESSAGE, EffectTypeLIVE_ALUMNI_POP_CHAT)
    }

    /**
     * Any duplicate ids in the array collapse to one entry here.
     */
    val effectTypeIdsLazy: Lazy<Set<Int>> = lazy{
        effectTypesValue.value.toSet()
    }
    val aiEffectTypes: List<String> = listOf("ai_alive", "ai_self", "offline_effect")

    /**
     * Returns false for any id that is not in the array.
     */
    fun containsEffectType(effectType: Int): Boolean {
        return effectTypeIdsLazy.value.contains(effectType)
    }
}
