/*
 * Runs the same confirmation flow as the presenter-based sheet action, but every dialog is built
 * on the Context given to the constructor, so there is no null-context exit and a dialog is built
 * on every template-free tap. With templates enabled, the draft for the currently pushed media
 * node decides between UPDATE, CREATE and SAVE, and GuestSpotActionMenu is told which draft was
 * selected. The template-free dialog is shown directly without being stored.
 */
package app.ui

import Y.DialogButtonListener
import Y.SharedBgDialogClickListener
import android.content.Context
import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.ss.android.ugc.tiktok.lite.R

class NoticeboardContextActionSheetAction(val presenter: GuestSpotActionMenu, val context: Context) : ActionSheetAction {
  override fun perform(actionSheet: LiveActionSheetDialog) {
    // Dismissal and closeSheet come first, so the sheet is gone before either dialog path runs.
    actionSheet.dismiss()
    ActionSheetHelper.closeSheet(actionSheet)
    val config = MultiguestNoticeboardV2Setting

    if (config.templateEnable()) {
      // Default texts; any branch that selects an action replaces title, content and positive
      // text, leaving only negativeText as set here.
      var titleText = ResourceUtils.getStringResource(
              if (!config.isPreviewEnable())
                R.string.w94
              else R.string.w95
      )
      var contentText = ResourceUtils.getStringResource(
              R.string.w91
      )
      var positiveText = ResourceUtils.getStringResource(
              R.string.w8t
      )
      var negativeText = ResourceUtils.getStringResource(
              R.string.wpa
      )
      var operation = DraftAction.NOTHING
      // Kept as NOTHING so the comparison before the dialog detects whether any branch picked an
      // action.
      val lastOperation = operation
      var draftItem: DraftItem? = null

      val currentPushUuid = FloatConstants.currentPushMediaNodeId
      if (currentPushUuid != null) {
        val item = DraftCacheManager.instance.cache.findFirstByKey(currentPushUuid)
        if (item != null) {
          draftItem = item
        }
      }
      val selectedItem = draftItem
      if (selectedItem != null) {
        val templateId = selectedItem.noticeboardTemplateId
        // A template id, an unselected draft and a node id unknown to EventReporter are all needed
        // before any action is chosen.
        if (templateId != null && !selectedItem.isSelected) {
          val mediaNodeId = selectedItem.nodeUuid
          if (!EventReporter.containsMediaNodeId(mediaNodeId)) {
            if (EventReporter.containsTemplateId(templateId)) {
              if (EventReporter.isOwnTemplate(templateId)) {
                titleText = ResourceUtils.getStringResource(R.string.wpm)
                contentText = ResourceUtils.getStringResource(R.string.wpl)
                positiveText = ResourceUtils.getStringResource(R.string.wpn)
                operation = DraftAction.UPDATE
              } else {
                titleText = ResourceUtils.getStringResource(R.string.wpp)
                contentText = ResourceUtils.getStringResource(R.string.wpo)
                positiveText = ResourceUtils.getStringResource(R.string.wpg)
                operation = DraftAction.CREATE
              }
            } else {
              // For a template EventReporter does not list, SAVE requires its recorded media node
              // to equal this draft's nodeUuid; any other result yields CREATE.
              val hasEverPushedMaterial = EventReporter.getMediaNodeId(templateId) == selectedItem.nodeUuid
              if (hasEverPushedMaterial) {
                titleText = ResourceUtils.getStringResource(R.string.wp1)
                contentText = ResourceUtils.getStringResource(R.string.woz)
                positiveText = ResourceUtils.getStringResource(R.string.wpg)
                operation = DraftAction.SAVE
              } else {
                titleText = ResourceUtils.getStringResource(R.string.wp1)
                contentText = ResourceUtils.getStringResource(R.string.wp0)
                positiveText = ResourceUtils.getStringResource(R.string.wpg)
                operation = DraftAction.CREATE
              }
            }
          }
        }
      }
      // Called for every template-enabled tap, with null when no cached draft matched.
      GuestSpotActionMenu.notifyDraftSelected(selectedItem)
      if (operation != lastOperation) {
        val dialog = AlertDialogBuilder(context).apply {
          canceledOnTouchOutside = false
          cancelable = false
          title = titleText
          setContent(contentText)
          setPositiveButton(
                  positiveText,
                  SharedBgDialogClickListener(operation, selectedItem, context, 6)
          )
          setNegativeButton(negativeText, MenuTemplateDismissAction.INSTANCE)
        }.build()
        DialogShowProxy.show(dialog)
      }
    } else {

      val titleText = ResourceUtils.getStringResource(
              if (!config.isPreviewEnable()) R.string.w94
              else R.string.w95
      )
      // Preview on picks w92 content, off picks w91, following the title choice.
      val contentText = ResourceUtils.getStringResource(
              if (config.isPreviewEnable()) R.string.w92
              else R.string.w91
      )
      val positiveText = ResourceUtils.getStringResource(
              R.string.w8t
      )
      val negativeText = ResourceUtils.getStringResource(
              R.string.w93
      )
      DialogShowProxy.show(
              AlertDialogBuilder(context).apply {
                canceledOnTouchOutside = false
                cancelable = false
                title = titleText
                setContent(contentText)
                setPositiveButton(
                        positiveText,
                        DialogButtonListener(presenter, 76)
                )
                setNegativeButton(negativeText, MenuDialogDismissAction.INSTANCE)
              }.build()
      )
    }
  }
}
