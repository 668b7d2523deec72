package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * Fills in an editor Pro (EP) info map with
 * magic-related entries derived from effect slots currently present in the NLE project.
 */
object MagicInfoFiller {

    const val DEFAULT_VALUE = 0
    private const val TRUE_STR = "1"
    private const val FALSE_STR = "0"

    /**
     * Populates EP magic info entries into [infoMap] based on slots that carry magic (visual effect) content.
     */
    fun putMagicInfo(model: NLEModel, infoMap: MutableMap<String, String>) {
        // Whether current model contains at least one EP magic effect, serialized as "1"/"0"
        infoMap["is_editorpro_magic_video"] =
            if (EditorProNleUtils.hasAnySlotWithFilter(model)) TRUE_STR else FALSE_STR

        // Total number of EP magic effects present in the model
        infoMap["editorpro_magic_cnt"] =
            EditorProNleUtils.countEffects(model).toString()

        // Collect all magic-effect ids from slots that carry a visual effect
        val epMagicIdList = mutableListOf<String>()
        // Null tracks give an empty id list, so the id entry becomes an empty string.
        for (track in model.tracks.orEmpty()) {
            for (slot in track.LJIIZILJ()) {
                if (EditorProNleUtils.hasVisualEffect(slot)) {
                    for (id in MagicSlotUtils.getMagicEffectIds(slot)) {
                        // Blank ids are skipped so the joined list has no empty items.
                        if (id.isNotBlank()) {
                            epMagicIdList.add(id)
                        }
                    }
                }
            }
        }
        // An empty list is stored as an empty string without calling joinIds.
        infoMap["editorpro_magic_id_list"] =
            if (epMagicIdList.isNotEmpty()) AdvancedEditChecker.joinIds(epMagicIdList) else ""

        // Resource ids of every magic resource used in the model
        infoMap["editorpro_magic_res_id_list"] =
            joinWithCommas(collectNonNullStrings(model) { it.getMagicResourceId() })

        // Names recorded for slots that come from EP magic
        val magicChipNames = model.tracks
            .flatMap { track -> track.LJIILLIIL() }
            .map { slot -> slot.LJJIFFI() }
            .filter { slot -> TimelineUtils.isFromEpMagic(slot) }
            .mapNotNull { it.LJIJJLI()?.getExtra("original_effect_name") }

        // Names exposed by magic video effects
        val videoEffectNames = model.tracks
            .flatMap { track -> track.LJIILLIIL() }
            .flatMap { slot -> slot.LJJIIJZLJL() }
            .filter { effect -> TimelineUtils.isMagicEffect(effect) }
            .map { it.getExtra("original_effect_name") }

        // Names exposed by magic video filters
        val videoFilterNames = model.tracks
            .flatMap { track -> track.LJIILLIIL() }
            .flatMap { slot -> slot.LJIJI() }
            .filter { filter -> TimelineUtils.isMagicFilter(filter) }
            .map { it.getExtra("original_effect_name") }

        // Names are joined in this order: filter names, then effect names, then chip names.
        val allMagicNames = videoFilterNames + (videoEffectNames + magicChipNames)
        infoMap["editorpro_magic_name_list"] = joinWithCommas(allMagicNames)

        // Tab-panel display names for magic entries
        infoMap["editorpro_magic_tab_panel_list"] =
            joinWithCommas(collectNonNullStrings(model) { it.getMagicTabDisplayModeName() })

        infoMap["is_editorpro_pip_magic_video"] =
            if (TrackUtils.isPipMagic(model)) TRUE_STR else FALSE_STR
    }

    /**
     * Walks every slot of every track in order. A slot is skipped when the extractor returns null
     * or StringParser treats its string as empty.
     */
    fun collectNonNullStrings(
        model: NLEModel,
        extractor: (NLETrackSlot) -> String?
    ): List<String> {
        return model.tracks
            .flatMap { track -> track.LJIILLIIL() }
            .mapNotNull(extractor)
            .filter { StringParser.isNotEmpty(it) }
    }

    /**
     * Joins with commas and drops the trailing one. For example, ["a", "b"] gives "a,b" and an
     * empty list gives "". Commas inside items are not escaped.
     */
    fun joinWithCommas(strings: List<String>): String {
        var s = ""
        strings.forEach { s += "$it," }
        return s.removeSuffix(",")
    }
}
