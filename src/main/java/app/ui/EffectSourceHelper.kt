/*
 * Classifies effects by a source_type value kept in their extra JSON and provides two placeholder
 * effects used as section titles. readSourceType reads the raw value and getSourceTag reduces it
 * to "used" or "fav_effect". The is-checks build on the tag, or on the name for titles.
 * setSourceType writes the value back into extra. adjustFavoritePosition uses the tags to shift an
 * index inside the favorite category.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.model.UrlModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.json.JSONException
import org.json.JSONObject

/**
 * Source tag helpers and separator title effects for the sticker panel.
 *
 * Source tags used by the UI to distinguish "used" vs "favorite" effects.
 */
object EffectSourceHelper {

    // === Title Effects ===
    // Separator title for recently used effects
    val recentTitleEffect: Effect = Effect(
        "recent_title", ArrayList(), null, "", "recent_title", "",
        UrlModel(ArrayList(), null, null, null, null),
        UrlModel(ArrayList(), null, null, null, null),
        UrlModel(ArrayList(), null, null, null, null),
        UrlModel(ArrayList(), null, null, null, null),
        0, ArrayList(), null, ArrayList(),
        "", null, ArrayList(), null,
        0, 0, -1, "", "", "", "",
        null, null, "", "", "", false, "", false, "",
        null, 0L, "", null, 0L, null, null, "", "", "", false, "", "",
        null, null, null, null, null, null, null, 0L, null, null, null, 0L, 0L,
        null, null, null, null, "", false, false
    )

    // Separator title for favorite effects
    val favoriteTitleEffect: Effect = Effect(
        "favorite_title", ArrayList(), null, "", "favorite_title", "",
        UrlModel(ArrayList(), null, null, null, null),
        UrlModel(ArrayList(), null, null, null, null),
        UrlModel(ArrayList(), null, null, null, null),
        UrlModel(ArrayList(), null, null, null, null),
        0, ArrayList(), null, ArrayList(),
        "", null, ArrayList(), null,
        0, 0, -1, "", "", "", "",
        null, null, "", "", "", false, "", false, "",
        null, 0L, "", null, 0L, null, null, "", "", "", false, "", "",
        null, null, null, null, null, null, null, 0L, null, null, null, 0L, 0L,
        null, null, null, null, "", false, false
    )

    // === Source Tag Management ===

    fun getSourceTag(effect: Effect?): String? {
        // A missing or unreadable source_type means no tag.
        val sourceType = readSourceType(effect) ?: return null
        // Checked before "fav", so a value containing both substrings maps to "used".
        if (sourceType.contains("used")) return "used"
        if (sourceType.contains("fav")) return "fav_effect"
        return null
    }

    fun readSourceType(effect: Effect?): String? {
        if (effect == null) return null
        return try {
            val value = EffectExtraHelper.getExtraValue(effect, "source_type")
            // An empty value is folded into null, so callers see a single "absent" case.
            if (!value.isNullOrEmpty()) value else null
        } catch (_: JSONException) {
            // Malformed extra JSON is treated as having no source type rather than failing.
            null
        }
    }

    fun isFavEffect(effect: Effect?): Boolean = getSourceTag(effect) == "fav_effect"

    /**
     * Titles are recognised by name, not by identity, so any effect named this way counts as a
     * title.
     */
    fun isFavoriteTitle(e: Effect?): Boolean = e?.name == "favorite_title"

    fun isUsedEffect(effect: Effect?): Boolean = getSourceTag(effect) == "used"

    fun isRecentTitle(e: Effect?): Boolean = e?.name == "recent_title"

    fun setSourceType(effect: Effect?, sourceType: String?) {
        if (effect == null) return
        try {
            // Starts from the existing extra JSON when there is one, so other keys are kept;
            // otherwise it starts from an empty object.
            val json = EffectExtraHelper.getExtraJson(effect) ?: JSONObject()
            json.put("source_type", sourceType)
            effect.extra = ViewUtils5.toExtraString(json)
        } catch (_: JSONException) {
            // no-op
        }
    }

    fun adjustFavoritePosition(
        controller: StickerController2,
        effect: Effect?,
        index: Int,
        category: String?
    ): Int {
        // An API version of zero or below disables all adjustment.
        if (ApiVersionProvider.getVersion() <= 0) return index

        // Only used or favorite effects inside "sticker_category:favorite" are shifted.
        if ((!isUsedEffect(effect) && !isFavEffect(effect)) || "sticker_category:favorite" != category) {
            return index
        }

        // Index 0, or no favorite entry in the controller's map, leaves the index as is. Examples:
        // a used effect at 3 becomes 2; a favorite effect at 5 with 3 favorite ids becomes 2.
        if (index >= 1) {
            val favoriteIds = controller.getCategoryEffects()["sticker_category:favorite"]
            if (favoriteIds != null) {
                val favoriteCount = favoriteIds.size
                // If used: decrement by 1
                if (isUsedEffect(effect)) return index - 1
                // If fav: subtract favoriteCount
                if (isFavEffect(effect)) return index - favoriteCount
            }
        }
        return index
    }
}
