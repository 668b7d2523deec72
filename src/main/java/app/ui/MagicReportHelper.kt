/*
 * Builds and sends magic-panel click and apply-popup analytics events from a publish model, an
 * editor context and a resource item. Both functions drop the event when a required input is null
 * or the item lists no resource type. Both map the first type to only_photo or only_video. Clicks
 * also send an effect report, whichever branch runs.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.ugc.android.editor.base.resource.ResourceItem

object MagicReportHelper {
    // Reports magic_click for a clickable item, otherwise magic_disable_click_popup and disable_click
    fun reportMagicClick(
        publishModel: VideoPublishEditModel?,
        editorContext: EditorContext?,
        item: ResourceItem?,
        index: Int,
        clickable: Boolean,
        indexInCategory: Int,
        isFromPip: Boolean,
        tabName: String?
    ) {
        if (editorContext == null) return
        if (publishModel == null || item == null) return
        // Only the first entry of the resource type list decides the reported type. A null list or
        // a missing first entry ends the call without any event.
        val type = item.magicResourceTypeList?.getItemAt(0) ?: return
        val typeReportKey = if (type == "photo") "only_photo" else "only_video"
        if (clickable) {
            val magicName = item.name
            val magicId = item.effectId
            val magicResId = item.resourceId
            val tabPanelName = item.category?.categoryName
            EventReporter.createEventParams(
                    -1L, publishModel, editorContext, Pair(-1, -1)
            ).apply {
                putString("tab_name", magicName)
                putString("magic_id", magicId)
                putString("magic_res_id", magicResId)
                putInt(indexInCategory, "index")
                putString("magic_type", typeReportKey)
                putString("is_editor_pro", "1")
                putString("is_from_pip", if (isFromPip) "1" else "0")
                putString("tab_panel_name", tabPanelName)
                putString("enter_from", "video_edit_page")
                // magic_tab_tier_1 is added only when StringParser reports the tab name as
                // non-empty.
                if (StringParser.isNotEmpty(tabName)) {
                    putString("magic_tab_tier_1", tabName)
                }
            }.also {
                EventTracker.trackEventAll("magic_click", it.params)
            }
        } else {
            val magicName = item.name
            val magicId = item.effectId
            val magicResId = item.resourceId
            // The disabled path reports the list index instead of indexInCategory, and its popup
            // event omits is_from_pip and tab_panel_name.
            EventReporter.createEventParams(
                    -1L, publishModel, editorContext, Pair(-1, -1)
            ).apply {
                putString("tab_name", magicName)
                putString("magic_id", magicId)
                putString("magic_res_id", magicResId)
                putInt(index, "index")
                putString("magic_type", typeReportKey)
                putString("is_editor_pro", "1")
                putString("enter_from", "video_edit_page")
            }.also {
                EventTracker.trackEventAll("magic_disable_click_popup", it.params)
            }
            // disable_click is sent in addition to the popup event, with the item's category name
            // passed as the last argument.
            EventReporter.reportDisableClick(
                publishModel, editorContext, "disable_click", isFromPip, item.name, item.effectId, item.resourceId, typeReportKey, item.category?.categoryName
            )
        }
        // A null name or effect id is sent to the effect report as an empty string.
        EffectReporter.reportEffect(
                publishModel,
                item.name ?: "",
                item.effectId ?: "",
                "magic",
                true,
                true,
                null,
                index,
                null
        )
    }

    // Reports the magic_apply_popup event with the chosen status
    fun reportMagicApplyPopup(
        publishModel: VideoPublishEditModel?,
        editorContext: EditorContext?,
        item: ResourceItem,
        indexInCategory: Int,
        action: String
    ) {
        if (publishModel == null) return
        val type = item.magicResourceTypeList?.getItemAt(0) ?: return
        val typeReportKey = if (type == "photo") "only_photo" else "only_video"
        // Unlike reportMagicClick, this checks the publish model and type before the editor
        // context, but any null still sends nothing.
        editorContext ?: return
        val magicName = item.name
        val magicId = item.effectId
        val magicResId = item.resourceId
        EventReporter.createEventParams(
                -1L, publishModel, editorContext, Pair(-1, -1)
        ).apply {
            putString("tab_name", magicName)
            putString("magic_id", magicId)
            putString("magic_res_id", magicResId)
            putInt(indexInCategory, "index")
            putString("magic_type", typeReportKey)
            putString("is_editor_pro", "1")
            // to_status carries the caller-supplied action string unchanged.
            putString("to_status", action)
            putString("enter_from", "video_edit_page")
        }.also {
            EventTracker.trackEventAll("magic_apply_popup", it.params)
        }
    }
}
