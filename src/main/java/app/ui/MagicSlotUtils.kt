/*
 * Keeps magic-effect data on a track slot as comma-separated string extras, one list per key:
 * resource ids, effect ids, names and icon urls. Appending adds to each list in step, so the
 * effect id, name and icon url at the same index belong together, and removal relies on that
 * alignment. Effect lookups iterate what LJJIIJZLJL() returns and give back the first match. The
 * JSON checks parse a string reached through the effect's LIZJ() and LJFF() calls.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import org.json.JSONObject

object MagicSlotUtils {

    /**
     * True only when the category extra is non-empty and equals the typeName of some MagicCategory
     * value; an empty extra returns false without scanning.
     */
    public val NLETrackSlot.hasMagicCategory: Boolean
        get() { val categoryId = getExtra("ep_magic_category_id"); if (categoryId.length > 0) { for (category in MagicCategory.values()) { if (category.typeName == categoryId) return true }; return false }; return false }

    /**
     * Splits on commas and drops blank entries. An absent key, a null extra or no ids left all
     * give a one-element list holding an empty string, never an empty list. For example, "a,,b"
     * gives [a, b] and "," gives [""].
     */
    public fun NLETrackSlot.getMagicEffectIds(): List<String> { if (hasExtra("ep_magic_effect_id")) { val extra = getExtra("ep_magic_effect_id"); if (extra != null) { val effectIds = extra.split(",").filter { it.isNotBlank() }; return if (effectIds.isEmpty()) listOf("") else effectIds }; return listOf("") }; return listOf("") }

    /**
     * Removes the first resource id equal to resId, matched by value rather than by index, and
     * drops the key once the list is empty. It then removes effectId through removeExtraValue,
     * which also trims the name and icon url at the same index.
     */
    public fun NLETrackSlot.removeMagicValues(resId: String, effectId: String) { if (hasExtra("ep_magic_resource_id")) { val resIds = ArrayList(getExtra("ep_magic_resource_id").split(",").filter { it.isNotBlank() }); resIds.remove(resId); if (resIds.isEmpty()) { removeExtraWithKey("ep_magic_resource_id") } else { setExtra("ep_magic_resource_id", resIds.joinToString(",")) } }; removeExtraValue("ep_magic_effect_id", effectId) }

    /**
     * Values must be comma-free and non-blank to stay at matching indexes, because readers split
     * on commas and drop blank entries.
     */
    public fun NLETrackSlot.appendMagicValues(resId: String, effectId: String, effectName: String, effectCoverUrl: String) { appendExtraValue("ep_magic_resource_id", resId); appendExtraValue("ep_magic_effect_id", effectId); appendExtraValue("ep_magic_effect_name", effectName); appendExtraValue("ep_magic_effect_icon_url", effectCoverUrl) }

    /**
     * Removes the four magic lists plus the photo-magic flag and the freeze timestamp, and leaves
     * all other extras on the slot in place.
     */
    public fun NLETrackSlot.clearMagicExtras() { removeExtraWithKey("ep_magic_resource_id"); removeExtraWithKey("ep_magic_effect_id"); removeExtraWithKey("ep_magic_effect_name"); removeExtraWithKey("ep_magic_effect_icon_url"); removeExtraWithKey("is_video_apply_photo_magic"); removeExtraWithKey("magic_freeze_time_stamp") }

    /**
     * Concatenates without checking for duplicates: appending "b" to "a" stores "a,b", and
     * appending "a" after that stores "a,b,a".
     */
    public fun NLETrackSlot.appendExtraValue(key: String, value: String) { val current = if (hasExtra(key)) { getExtra(key) + "," + value } else { value }; setExtra(key, current) }

    // Removes the value from the key's list together with the effect name and icon url at the same position
    public fun NLETrackSlot.removeExtraValue(key: String, value: String) { if (!hasExtra(key)) return; val effectIds = ArrayList(getExtra(key).split(",").filter { it.isNotBlank() }); val effectNames = ArrayList(getExtra("ep_magic_effect_name").split(",").filter { it.isNotBlank() }); val effectCovers = ArrayList(getExtra("ep_magic_effect_icon_url").split(",").filter { it.isNotBlank() }); val index = effectIds.indexOf(value); if (index >= 0) { ListProtector.remove(effectIds, index); if (index < effectNames.size) { ListProtector.remove(effectNames, index) }; if (index < effectCovers.size) { ListProtector.remove(effectCovers, index) } }; if (effectIds.isEmpty()) { removeExtraWithKey(key) } else { setExtra(key, effectIds.joinToString(",")) }; if (effectNames.isEmpty()) { removeExtraWithKey("ep_magic_effect_name") } else { setExtra("ep_magic_effect_name", effectNames.joinToString(",")) }; if (effectCovers.isEmpty()) { removeExtraWithKey("ep_magic_effect_icon_url") } else { setExtra("ep_magic_effect_icon_url", effectCovers.joinToString(",")) } }

    /**
     * A slot with an I2V effect counts as IMAGE unless isVideoApplyPhotoMagic() is true; otherwise
     * VideoEffectUtils decides the type.
     */
    public fun NLETrackSlot.getI2VType(): ResourceType { return if (getI2VEffect() != null && !isVideoApplyPhotoMagic()) ResourceType.IMAGE else VideoEffectUtils.getResourceType(this) }

    /**
     * Matches only an I2V extra exactly equal to "I2V", and returns null when no effect has it.
     */
    public fun NLETrackSlot.getI2VEffect(): NLEVideoEffect? { val iterator = LJJIIJZLJL().iterator(); while (iterator.hasNext()) { val effect = iterator.next(); if (effect.getExtra("I2V") == "I2V") { return effect } }; return null }

    /**
     * Returns the first effect for which hasSlowMotionKeyFrame holds, or null.
     */
    public fun NLETrackSlot.getSlowMotionEffect(): NLEVideoEffect? { val iterator = LJJIIJZLJL().iterator(); while (iterator.hasNext()) { val effect = iterator.next(); if (hasSlowMotionKeyFrame(effect)) { return effect } }; return null }

    /**
     * Returns the first effect for which hasAlgorithmCacheProperty holds, or null.
     */
    public fun NLETrackSlot.getAlgorithmCachePropertyEffect(): NLEVideoEffect? { val iterator = LJJIIJZLJL().iterator(); while (iterator.hasNext()) { val effect = iterator.next(); if (hasAlgorithmCacheProperty(effect)) { return effect } }; return null }

    /**
     * Needs the combine flag to be true and game_play_type to equal COMBINE_GAME_PLAY's typeName.
     * Any parse failure, including empty or malformed JSON, gives false.
     */
    public fun isCombineGameplayRender(extra: String): Boolean { return try { val json = JSONObject(extra); json.optBoolean("combine_gameplay_render_with_effect") && json.optString("game_play_type") == GamePlayType.COMBINE_GAME_PLAY.typeName } catch (ignored: Throwable) { false } }

    /**
     * Tests only that the key is present, not its value. A null LIZJ() result or a null or empty
     * string gives false, but malformed JSON is not caught here, so the parse exception reaches
     * the caller.
     */
    public fun hasAlgorithmCacheProperty(effect: NLEVideoEffect): Boolean { val segmentEffect = effect.LIZJ(); if (segmentEffect != null) { val extra = segmentEffect.LJFF(); if (extra != null && !TextUtils.isEmpty(extra)) { return JSONObject(extra).has("editing_effect_algorithm_cache_url") } }; return false }

    /**
     * The same presence test as hasAlgorithmCacheProperty, applied to the slow-motion key-frame
     * key.
     */
    public fun hasSlowMotionKeyFrame(effect: NLEVideoEffect): Boolean { val segmentEffect = effect.LIZJ(); if (segmentEffect != null) { val extra = segmentEffect.LJFF(); if (extra != null && !TextUtils.isEmpty(extra)) { return JSONObject(extra).has("editing_effect_slow_motion_key_frame") } }; return false }

    /**
     * The key-frame check runs first, so the parse inside sees a non-empty string holding the key.
     * Any exception inside the try, such as a key-frame value that is not an object, gives false.
     */
    public fun hasSlowMotionBeats(effect: NLEVideoEffect): Boolean { if (hasSlowMotionKeyFrame(effect)) { try { return JSONObjectProtectorUtils.getJSONObject(JSONObject(effect.LIZJ().LJFF()), "editing_effect_slow_motion_key_frame").has("beats") } catch (e: Exception) { /* unreadable key frame data counts as no beats */ } }; return false }
}
