/*
 * Builds the banner view for a push message. Types 2397 and 2449 get an AiMessageItemView and
 * every other type a SocialAvatarTipView. Both branches parse the biz extra JSON, find the draft
 * state by creation id, derive template id and type from a freshly built edit model, store them on
 * that state, pass it to AigcBannerController.applyDraft and show the draft cover. Clicks go to
 * AigcDraftEntrance and dismissal closes the window controller passed in.
 */
package app.ui

import android.widget.LinearLayout
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage

/**
 * banner view 创建逻辑
 */
class AigcBannerFunction(
    private val dm: AigcBannerController
) : (AlveVexWindowController, AlveVexMessage) -> CustomAlveVexBanner? {
    override fun invoke(
        c: AlveVexWindowController,
        message: AlveVexMessage
    ): CustomAlveVexBanner? {
        // Without a current activity no view can be built, so no banner is produced.
        val activity = ActivityStack2.currentHolder()?.activity ?: return null
        val asyncMessageView: LinearLayout = if (message.type == 2397 || message.type == 2449) {
                val view = AiMessageItemView(message.type, activity)
                val bizInfo = AigcPushMessageParser.parseBizExtra(message.bizExtraJsonStr)
                // Only status code 3 selects the success style; a missing biz extra gives false.
                view.messageType = bizInfo?.statusCode == 3

                if (bizInfo != null) {
                    val creationId = bizInfo.creationId
                    if (creationId != null) {
                        // An unknown creation id returns from invoke itself, so no banner shows at
                        // all; a null biz info or creation id keeps the view but without cover or
                        // template data.
                        val pt = dm.drafts[creationId] ?: return null
                        var editModel = EditModelFactory("CheckPointServiceImpl").createEditModel(pt.draft, false)

                        val templateId = PublishEditUtils2.getTemplateId(editModel, true)
                        val templateType = PublishEditUtils2.getTemplateType(editModel, null, true)
                        // Set on the shared details object before applyDraft, so the object it
                        // receives already carries them.
                        pt.templateId = templateId
                        pt.templateType = templateType

                        ToolsLog.logWithTag(
                            CreationAsyncTaskLogger, "CreationAsyncTask",
                            "updateViewByMessage: template id: $templateId, template type: $templateType"
                        )


                        AigcBannerController.applyDraft(pt)

                        val coverBitmap = CoverBitmapUtils.getCoverBitmap(editModel)
                        view.coverImg.setImageBitmap(coverBitmap)
                    }
                }

                // bizInfo may be null here and is passed on as is.
                view.setClickAction {
                    AigcDraftEntrance. click( dm, message.type, bizInfo )
                }
                view.setDismissAction {
                    c.dismiss()
                }
                view
        } else {
            val view = SocialAvatarTipView(activity)
            val bizInfo = AigcPushMessageParser.parseBizExtra(message.bizExtraJsonStr)
            // Content wins only when non-blank, e.g. content "  " with title "Done" shows "Done";
            // if both are missing, null is passed.
            view.setShowString(message.uiTemplate?.content?.takeIf { it.isNotBlank() } ?: message.uiTemplate?.title)
            // Example: type 2500 with code 0 is a success but with code 3 is not, while any other
            // type with code 3 is a success.
            val isSuccess = when (message.type) {
                2500 -> bizInfo?.statusCode == 0
                else -> bizInfo?.statusCode == 3
            }
            view.setMessageType(isSuccess)

            if (bizInfo != null) {
                val creationId = bizInfo.creationId
                if (creationId != null) {
                    // Same early return as the item branch: a creation id with no stored state
                    // drops the whole banner.
                    val pt = dm.drafts[creationId] ?: return null
                    var editModel = EditModelFactory("CheckPointServiceImpl").createEditModel(pt.draft, false)

                    ToolsLog.logWithTag(
                        CreationAsyncTaskLogger, "CreationAsyncTask",
                        "updateViewByMessage: type=${message.type}, isSuccess=$isSuccess, status=${pt.status}, creationId=$creationId"
                    )


                    val templateId = PublishEditUtils2.getTemplateId(editModel, true)
                    val templateType = PublishEditUtils2.getTemplateType(editModel, null, true)
                    pt.templateId = templateId
                    pt.templateType = templateType

                    ToolsLog.logWithTag(
                        CreationAsyncTaskLogger, "CreationAsyncTask",
                        "updateViewByMessage: template id: $templateId, template type: $templateType"
                    )


                    AigcBannerController.applyDraft(pt)

                    val coverBitmap = CoverBitmapUtils.getCoverBitmap(editModel)
                    ToolsLog.logWithTag(
                        CreationAsyncTaskLogger, "CreationAsyncTask",
                        "updateViewByMessage: coverBitmap=${coverBitmap != null}, width=${coverBitmap?.width}, height=${coverBitmap?.height}"
                    )
                    view.coverImg.setImageBitmap(coverBitmap)
                }
            }

            view.setClickAction {
                AigcDraftEntrance. click( dm, message.type, bizInfo )
            }
            view.setDismissAction {
                c.dismiss()
            }
            view
        }
        return CustomAlveVexBanner(alveVexView = asyncMessageView)
    }
}
