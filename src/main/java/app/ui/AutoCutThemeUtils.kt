/*
 * Reads and updates the theme selection held in an AutoCutModel. It looks up themes in
 * templateList by source and index, orders them for display, compares themes and media lists, and
 * writes the current-selection fields. getCurThemeIndex and getCurTheme decode curSource with
 * sourceFromOrdinal. setCurTheme writes curSource as an ordinal, or -1 for a null source, which
 * decodes back to null. buildThemeList feeds the index lookup and relies on isSameTemplate to drop
 * duplicates.
 */
package app.ui

import Y.AComparatorS23S0000000_7
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import java.util.ArrayList
import java.util.Collections

object AutoCutThemeUtils {

    /**
     * Copies each entry field by field into a new object, passing "" and null for the last two
     * constructor arguments instead of copying them. A null input gives an empty list.
     */
    fun copyMediaList(mediaList: List<AutoCutMediaModel>?): List<AutoCutMediaModel> {
        val result = ArrayList<AutoCutMediaModel>()
        if (mediaList != null) {
            for (item in mediaList) {
                result.add(
                    AutoCutMediaModel(
                        item.filePath, item.fileUriPath, item.oriFilePath, item.width,
                        item.height, item.isVideoType, item.duration, item.cutStartTime,
                        item.cutDuration, item.speed, item.isLiveHighlight, "", null
                    )
                )
            }
        }
        return ListExtensions.toImmutable(result)
    }

    /**
     * The index is a position in the buildThemeList order, not in templateList. An undecodable
     * curSource passes a null source on.
     */
    fun getCurThemeIndex(model: AutoCutModel): Int {
        val curIndex = model.curIndexFromSource
        val source = sourceFromOrdinal(model.curSource)
        return ThemeIndexUtils.getThemeIndex(buildThemeList(model), curIndex, source)
    }

    /**
     * A curSource of -1 or any other out-of-range ordinal returns null without searching.
     */
    fun getCurTheme(model: AutoCutModel): AutoCutThemeData? {
        val source = sourceFromOrdinal(model.curSource) ?: return null
        return findThemeBySource(model.curIndexFromSource, model, source)
    }

    /**
     * Returns the first preset in templateList order, or null when there is none.
     */
    fun findPresetTheme(model: AutoCutModel): AutoCutThemeData? {
        val list = model.templateList
        return list.firstOrNull { it.isPreset }
    }

    fun buildThemeList(model: AutoCutModel): List<AutoCutThemeData> {
        val result = ArrayList<AutoCutThemeData>()
        val presetList = ArrayList<AutoCutThemeData>()
        for (item in model.templateList) {
            val source = item.getSource()
            // Keeps every theme whose source is neither AUTO_CUT nor PLACE_HOLDER, in list order.
            // Themes with a null source fail both passes and never appear.
            if (source != null &&
                !Collections.singletonList(ClickSource.AUTO_CUT).contains(source) &&
                item.getSource() != ClickSource.PLACE_HOLDER
            ) {
                presetList.add(item)
            }
        }
        result.addAll(presetList)
        val remaining = ArrayList<AutoCutThemeData>()
        for (item in model.templateList) {
            val src = item.getSource()
            // Only AUTO_CUT and PLACE_HOLDER themes reach the second group.
            if (src != ClickSource.AUTO_CUT && item.getSource() != ClickSource.PLACE_HOLDER) continue
            // Themes with a negative indexFromSource are skipped.
            if (item.indexFromSource < 0) continue
            var duplicated = false
            if (presetList.isNotEmpty()) {
                for (preset in presetList) {
                    // An auto-cut theme with the same templateType and musicId as any first-group
                    // theme is left out. For example, two non-template themes that both carry
                    // music "m1" appear only once.
                    if (isSameTemplate(preset, item)) {
                        duplicated = true
                        break
                    }
                }
            }
            if (!duplicated) remaining.add(item)
        }
        // Only the second group is sorted. The first group keeps its templateList order ahead of
        // it.
        result.addAll(ListExtensions.sortList(AComparatorS23S0000000_7(38), remaining))
        return result
    }

    /**
     * Returns the first theme that matches both source and indexFromSource, or null.
     */
    fun findThemeBySource(index: Int, model: AutoCutModel, source: ClickSource): AutoCutThemeData? {
        val list = model.templateList
        return list.firstOrNull { it.getSource() == source && it.indexFromSource == index }
    }

    /**
     * Lists of different sizes are unequal, and two empty lists are equal. Otherwise every
     * position must match on filePath or oriFilePath, so items with different filePath but the
     * same oriFilePath still count as the same.
     */
    fun isSameMediaList(left: List<AutoCutMediaModel>, right: List<AutoCutMediaModel>): Boolean {
        if (left.size != right.size) return false
        if (left.isEmpty()) return true
        var same = true
        var idx = 0
        for (item in left) {
            val pos = idx++
            if (pos < 0) CollectionUtils.throwIndexOverflow()
            val leftItem = item
            same = same && (leftItem.filePath == ListProtector.get(right, pos).filePath ||
                leftItem.oriFilePath == ListProtector.get(right, pos).oriFilePath)
        }
        return same
    }

    /**
     * A null second theme or a differing templateType gives false. The three template kinds listed
     * compare templateId, and all other kinds compare musicId, so two null ids count as equal.
     */
    fun isSameTemplate(first: AutoCutThemeData, second: AutoCutThemeData?): Boolean {
        if (second == null) return false
        if (first.templateType != second.templateType) return false
        val ids = CollectionUtils.asList(
            arrayOf(
                TemplateType.CUT_SAME.value,
                TemplateType.PUGC_TEMPLATE.value,
                TemplateType.AIGT.value
            )
        )
        if (ids.contains(first.templateType)) {
            return first.templateId == second.templateId
        }
        return first.musicId == second.musicId
    }

    fun setCurTheme(model: AutoCutModel, index: Int, source: ClickSource?, templateType: Int, templateId: String?, templateGroupId: String?, templateTag: String?, generateType: Int) {
        StringBuilderUtils.build(
            StringBuilderUtils.newStringBuilder().append("setCurTheme: indexFromSource = ").append(index)
                .append(", source = ").append(source).append(", templateType = ").append(templateType)
                .append(", templateId = ").append(templateId)
        )
        model.curIndexFromSource = index
        model.lastIndexFromSourceWhenChangeMusic = index
        // A null source is stored as -1, which sourceFromOrdinal maps back to null.
        model.curSource = source?.ordinal ?: -1
        model.curTemplateType = templateType
        model.curTemplateId = templateId
        model.curTemplateGroupId = templateGroupId
        model.curTemplateTag = templateTag
        model.curGenerateType = generateType
        // Choosing a theme clears the isNone flag.
        model.isNone = false
    }

    /**
     * Ordinals from 0 to size-1 map to a ClickSource. For example, -1 or a value equal to the size
     * gives null.
     */
    fun sourceFromOrdinal(ordinal: Int): ClickSource? {
        return if (ordinal in 0..<ClickSource.values().size) {
            ClickSource.values()[ordinal]
        } else null
    }
}
