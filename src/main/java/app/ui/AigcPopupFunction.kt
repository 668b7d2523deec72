/*
 * Builds the popup banner for push types 2397 and 2449 from the state AigcServiceImpl keeps in
 * draftDetails. It parses the biz extra, looks up the state by creation id, stores template id and
 * type on it, logs a show event and sets the draft cover. Clicks go to AigcDraftEntrance and
 * dismissal closes the window controller.
 */
package app.ui

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage

class AigcPopupFunction(
    private val bp: AigcServiceImpl
) : (AlveVexWindowController, AlveVexMessage) -> CustomAlveVexBanner? {
    override fun invoke(
        c: AlveVexWindowController,
        message: AlveVexMessage
    ): CustomAlveVexBanner? {
        val activity = ActivityStack2.currentHolder()?.activity ?: return null
        val asyncMessageView =
            if (message.type != 2397 && message.type != 2449) {
                null
            } else {
                val view = AiMessageItemView(message.type, activity)
                val bizInfo = EditorAigcMessageParser.parseBizExtra(message.bizExtraJsonStr)
                view.messageType = bizInfo?.statusCode == 3

                if (bizInfo != null) {

                    val draftId = bizInfo.creationId
                    if (draftId != null) {

                        // Entries come from AigcServiceImpl.updateDraftStatus and are removed in
                        // onPushFailed; with no entry the whole banner is dropped.
                        val details = bp.draftDetails[draftId]
                        if (details == null) {
                            return null
                        }
                        val editModel = EditModelFactory("CheckPointServiceImpl").createEditModel(details.draft, false)

                        val templateId = editModel.let { PublishEditUtils2.getTemplateId(it, true) }
                        val templateType = editModel.let { PublishEditUtils2.getTemplateType(it, null, true) }
                        details.templateId = templateId
                        details.templateType = templateType

                        ToolsLog.logWithTag(
                            AigcAlogLogger, "EditorProAIGCServiceImpl",
                            "updateViewByMessage: template id: $templateId, template type: $templateType"
                        )

                        val type = message.type
                        val builder = ParamsBuilder()
                        // Example: functions ["a", "b"] give "a,b"; async_status is "1" only for
                        // COMPLETE, so FAILED and PROCESSING both send "0".
                        builder.putString("async_function_list", details.asyncFunctionList.joinToString(","))
                        builder.putString("async_status", if (details.status == CreationStatus.COMPLETE) "1" else "0")
                        // putInt takes the value first and the key second; a null draft counts as
                        // 0.
                        builder.putInt(if (details.draft?.isFromCreateTemplate() == true) 1 else 0, "is_from_create_template")
                        when (type) {
                            2397 -> {
                                EventTracker43.trackEventAll("ai_create_async_popup_show", builder.params)
                            }
                            // Type 2449 shares this event name with the click report in
                            // AigcServiceImpl; action_type tells the two apart.
                            2449 -> {
                                builder.putString("action_type", "show")
                                EventTracker43.trackEventAll("ai_video_tool_async_popup", builder.params)
                            }
                        }

                        val coverBitmap = CoverBitmapUtils.getCoverBitmap(editModel)
                        view.coverImg.setImageBitmap(coverBitmap)
                    }
                }

                // bizInfo may be null and is passed on unchanged.
                view.setClickAction {
                    AigcDraftEntrance. click( bp, message.type, bizInfo )
                }
                view.setDismissAction {
                    c.dismiss()
                }

                view
            }
        return CustomAlveVexBanner(alveVexView = asyncMessageView)
    }
}
