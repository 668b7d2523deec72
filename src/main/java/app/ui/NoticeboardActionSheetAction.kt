/*
 * Closes the action sheet and opens a non-cancelable confirmation dialog on the presenter's
 * context. With templates enabled, the draft cached under the currently pushed media node is
 * checked against EventReporter to pick UPDATE, CREATE or SAVE, which sets the dialog texts and
 * positive listener; with no pick, no dialog appears. With templates off, a fixed dialog is built,
 * stored on the presenter and shown.
 */
package app.ui

import Y.DialogButtonListener
import Y.SharedBgDialogClickListener
import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.ss.android.ugc.tiktok.lite.R

class NoticeboardActionSheetAction(val presenter: NoticeboardMaskView) : ActionSheetAction {
  override fun perform(actionSheet: LiveActionSheetDialog) {

    actionSheet.dismiss()
    ActionSheetHelper.closeSheet(actionSheet)
    val config = MultiguestNoticeboardV2Setting

    if (config.templateEnable()) {
      var titleText = ResourceUtils.getStringResource(
              if (config.isPreviewEnable())
                R.string.w95
              else R.string.w94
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
      // Holds the starting NOTHING, so the check before the dialog passes only when a branch below
      // assigned an action.
      val lastOperation = operation
      var draftItem: DraftItem? = null

      // A draft counts only if a media node is being pushed and the cache has an entry under its
      // id.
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
        // Requires a template id, an unselected draft and a node id EventReporter does not yet
        // hold; failing any check leaves operation at NOTHING.
        if (templateId != null && !selectedItem.isSelected) {
          val mediaNodeId = selectedItem.nodeUuid
          if (!EventReporter.containsMediaNodeId(mediaNodeId)) {
            // Known template: UPDATE when EventReporter marks it as own, CREATE otherwise.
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
              // Unknown template: SAVE when EventReporter maps this template id to this draft's
              // node, else CREATE; e.g. getMediaNodeId(t) equal to nodeUuid gives SAVE.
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
      Logger.warn("NoticeboardMask", "templateMaskOperation: $operation")
      // Runs on every template-enabled tap, even with a null draft or no dialog.
      NoticeboardMaskView.notifyDraftSelected(selectedItem)
      if (operation != lastOperation) {
        // No context means no dialog, after the draft notification has already gone out.
        val context = HostPageUtil.getContextFromView(presenter, true) ?: return
        val dialog = AlertDialogBuilder(context).apply {
          canceledOnTouchOutside = false
          cancelable = false
          title = titleText
          setContent(contentText)
          setPositiveButton(
                  positiveText,
                  SharedBgDialogClickListener(operation, selectedItem, presenter, 0)
          )
          setNegativeButton(negativeText, DialogDismissAction.INSTANCE)
        }.build()
        DialogShowProxy.show(dialog)
      }
    } else {
      // On this path the preview setting switches both title and content, and the negative button
      // gets its own text.
      val titleText = ResourceUtils.getStringResource(
              if (config.isPreviewEnable()) R.string.w95
              else R.string.w94
      )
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
      val context = HostPageUtil.getContextFromView(presenter, true)
      val dialog = context?.let {
        AlertDialogBuilder(it).apply {
          canceledOnTouchOutside = false
          cancelable = false
          title = titleText
          setContent(contentText)
          setPositiveButton(
                  positiveText,
                  DialogButtonListener(presenter, 7)
          )
          setNegativeButton(negativeText, MaskDialogDismissAction.INSTANCE)
        }.build()
      }
      // Set even when null, so a missing context clears any dialog the presenter held.
      presenter.actionDialog = dialog
      if (dialog != null) {
        DialogShowProxy.show(dialog)
      }
    }
  }
}
