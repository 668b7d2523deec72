/*
 * Handles a tap on a suggested topic by making it the single add-yours sticker in the edit model,
 * refreshing the list, then submitting or showing a toast and logging a click event. It works on
 * the AddYoursSuggestionView passed as receiver and serves the adapter as an (Int) -> Unit
 * callback. An existing first sticker model is copied with the new text; otherwise a new model is
 * built and placed from the measured size of a newly created sticker view and the start point.
 * When recording is on, MethodIDManager is flushed on both return paths.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.tiktok.lite.R

class ClickItemFunction(jp: AddYoursSuggestionView) :
    FunctionReferenceBase(1, jp, AddYoursSuggestionView::class.java, "clickItem", "clickItem(I)V", 0),
    (Int) -> Unit {

    override fun invoke(position: Int) {
        val receiver = this.receiver as AddYoursSuggestionView
        val recording = MethodIDManager.shouldRecord(196712)
        // Positions past the adapter's list are ignored: no event is logged and the model is
        // unchanged.
        if (position >= receiver.adapter.topics.size) {
            if (recording) {
                MethodIDManager.flush()
            }
            return
        }
        DraftEventLogger.logPostPageFunctionClick(receiver.editModel, "add_yours", null)
        val topicV2 = ListProtector.get(receiver.adapter.topics, position)
        val text = topicV2.text
        // A topic with null text ends after the function-click log above.
        if (text != null) {
            val firstOrNull =
                ListUtils.firstOrNull(receiver.editModel.creativeModel.stickerModel.addYoursStickerModels)
            // The copy keeps the existing model's position and other fields; only the two topic
            // texts and the enter method change.
            val createDefaultModel: AddYoursStickerModel = if (firstOrNull != null) {
                // 复用现有模型，更新文字
                firstOrNull.copy(
                    topicText = text,
                    topicTextFromRecommendTopicList = text,
                    addYoursEnterMethod = "post_page_text_entrance"
                )
            } else {
                val rootView = receiver.rootView
                val context = rootView.context
                val pt = receiver.startPoint

                var model = AddYoursStickerModel(
                    BaseStickerModel(type = StickerType.ADD_YOURS),
                    null, text, text, true, false, false, null, "post_page_text_entrance", 0, 14.0f, 0, null, null, false, false, null, false, null, null, true, null
                )

                val view = AddYoursPanel.createStickerView(context, null, false, false, model, null)
                view.measure(-2, -2)
                val width = view.measuredWidth
                val height = view.measuredHeight
                // The measured width and height are stored here and also drive the offsets below.
                AddYoursPanel.lastMeasuredSize = Pair(width, height)

                // Without a start point, fall back to the container center
                var x = pt.x
                // A coordinate of zero or less falls back to the container center on that axis;
                // for example containerLeft 0 and containerWidth 1080 give x = 540.
                if (x <= 0) x = model.baseStickerModel.containerLeft + (model.baseStickerModel.containerWidth / 2)
                var y = pt.y
                if (y <= 0) y = model.baseStickerModel.containerTop + (model.baseStickerModel.containerHeight / 2)

                // Horizontal offset is mirrored for right-to-left layouts
                val containerInitOffsetX = (DimensionUtils.toPxInt(DpConverter.dpToPxFloat(34.0f)) + (width / 2) - x) * (if (RtlUtils.isRtl(context)) -1 else 1)
                // No mirroring on this axis: 158dp in pixels plus half the height, minus y.
                val containerInitOffsetY = (DimensionUtils.toPxInt(DpConverter.dpToPxFloat(158.0f)) + (height / 2)) - y

                val base = model.baseStickerModel
                // Only the two container init offsets differ from the original base; every other
                // field is passed through, and visible is set true.
                model = model.copy(
                    baseStickerModel = base.copy(
                        base.id, base.zIndex, base.type, base.left, base.top, base.centerX, base.centerY,
                        base.width, base.height, base.containerLeft, base.containerTop, base.containerWidth,
                        base.containerHeight, base.mediaWidth, base.mediaHeight, base.isEmbed, base.compilePath,
                        base.centerXInVideo, base.centerYInVideo, base.widthInVideo, base.heightInVideo,
                        containerInitOffsetX, containerInitOffsetY, base.scale, base.rotation, base.startTime,
                        base.endTime, base.isManuallyClipped, base.uiStartTime, base.uiEndTime, base.visible,
                        base.alpha, base.highlightState, base.stickerSource, base.keyframes, base.enableNLEChange
                    ),
                    visible = true
                )

                model
            }

            // Clearing before adding leaves exactly one add-yours model, so the previous topic is
            // replaced instead of kept alongside.
            receiver.editModel.creativeModel.stickerModel.addYoursStickerModels.clear()
            receiver.editModel.creativeModel.stickerModel.addYoursStickerModels.add(createDefaultModel)

            // Refiltering removes the chosen topic from the list, since it now matches the first
            // model's text.
            receiver.adapter.setData(receiver.filterTopics())

            // The setting is cast to Number; a value of 1 submits, and any other value shows a
            // toast.
            val intValue = (AddYoursEntranceSetting.settingValue.value as Number).toInt()
            if (intValue == 1) {
                receiver.onSubmit.invoke()
            } else {
                val makeText2 = ToastBuilder(receiver.rootView)
                makeText2.setText(receiver.rootView.context.getString(R.string.cde))
                makeText2.show()
            }

            StringBuilderUtils.logBuilder(
                StringBuilderUtils.newBuilder().append("new models: ").append(
                    ListUtils.firstOrNull(
                        receiver.editModel.creativeModel.stickerModel.addYoursStickerModels
                    )?.topicText
                )
            )
            val builder = ParamsBuilder()
            builder.putSanitized("enter_from", "video_post_page")
            builder.putSanitized("shoot_way", receiver.editModel.mShootWay)
            builder.putSanitized("creation_id", receiver.editModel.creationId)
            builder.putSanitized(
                "content_source",
                PublishEditHelper.getContentSourceType(receiver.editModel)
            )
            builder.putSanitized(
                "content_type",
                PublishEditHelper.getContentTypeStr(receiver.editModel)
            )
            builder.putSanitized("add_yours_enter_method", "post_page_text_entrance")
            builder.putSanitized("add_yours_title", text)
            // 1-based position of the clicked text among all suggestions, 0 when absent
            builder.putInt(
                receiver.topics.indexOfFirst { it.text == text } + 1,
                "add_yours_position")
            EventTracker.trackEventAll("click_text_page_add_yours_icon", builder.params)
        }
        // Pairs with the shouldRecord check at the start.
        if (recording) MethodIDManager.flush()
    }
}
