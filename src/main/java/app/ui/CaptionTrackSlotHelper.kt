/*
 * Edits caption slots in an editor model. It either merges two caption slots into the left one, or
 * splits a caption by shortening a left slot and adding a deep-cloned copy of it for the right
 * part. Both methods find slots by uuid in the model from EditorUtils.getModel. They rewrite the
 * slot extras from a TextStickerData and pass the new text to CaptionRepository.updateCaption with
 * the context. Both return at once when context is null and leave the model alone when editor is
 * null. Slot times are 1000 times the sticker data's times.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData

class CaptionTrackSlotHelper(
    val editor: EditorSession?,
    val context: Context?
) {
    /**
     * 合并字幕分割的两段字幕
     */
    fun mergeCaptionSlot(leftSlotUuid: String, rightSlotUuid: String, textStickerData: TextStickerData) {
        // The context is needed by CaptionRepository.updateCaption, so the merge stops before
        // logging or touching any slot.
        if (context == null) {
            return
        }
        val vmLog = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("CaptionTrackSlotHelper -> mergeCaptionSlot-> firstUuid = ")
                .append(leftSlotUuid)
                .append(", secondUuid = ")
                .append(rightSlotUuid)
        )
        ToolsLog.debug(vmLog)
        // Empty uuids end the merge after the debug log, so no lookup happens.
        if (leftSlotUuid.isEmpty() || rightSlotUuid.isEmpty()) {
            return
        }
        // The right slot is read before the left slot changes because its end time and text feed
        // the merge. It stays null if editor is null or no slot matches.
        val rightSlot = editor?.run {
            TextStickerSlotUtils.findSlotBySlotUuid(EditorUtils.getModel(this), rightSlotUuid)
        }
        ToolsLog.debug("CaptionTrackSlotHelper -> secondSlot")
        editor?.let {
            val leftSlot = TextStickerSlotUtils.findSlotBySlotUuid(EditorUtils.getModel(it), leftSlotUuid)
            leftSlot?.let {
                // The left slot takes the right slot's end and keeps its own if the right slot is
                // missing; for example, left 0–3000 and right 3000–7000 give left 0–7000.
                leftSlot.endTime = rightSlot?.endTime ?: leftSlot.endTime

                val leftTextStickerData = TextStickerDataSerializer.fromSlotExtra(leftSlot.getExtra("text_sticker_data"))
                // The merged text is the left text followed by the right text, with no separator
                // between them.
                val newText = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append(leftTextStickerData.textStr).append(
                        TextStickerDataSerializer.fromSlotExtra(rightSlot?.getExtra("text_sticker_data") ?: "").textStr
                    )
                )
                // Converts back with integer division, so 7000 and 7999 both become 7.
                leftTextStickerData.endTime = (leftSlot.endTime.toInt() / 1000)
                // The words, cacheWords and clip bounds come from the caller's textStickerData,
                // not from either slot.
                leftTextStickerData.words = textStickerData.words
                leftTextStickerData.cacheWords = textStickerData.cacheWords
                leftTextStickerData.clipStart = textStickerData.clipStart
                leftTextStickerData.clipEnd = textStickerData.clipEnd
                CaptionRepository.updateCaption(leftTextStickerData, newText, context)
                // The extras are written after updateCaption has received the data and newText, so
                // they reflect whatever that call changed.
                leftSlot.setExtra("text_sticker_data", TextStickerDataSerializer.toSlotExtra(leftTextStickerData))
                leftSlot.setExtra("text_wrap_list", TextStickerDataSerializer.toSlotExtraList(leftTextStickerData.textWrapList))
                leftSlot.setExtra("text", leftTextStickerData.textStr)
            }
        }

        // Every text track is searched, and LJIL is called on each track whose LJIILLIIL list
        // holds the right slot's uuid; a null uuid skips this step.
        rightSlot?.let {
            val uuid = it.uuid ?: return@let
            editor?.run {
                TimelineQueries.getTextTracks(EditorUtils.getModel(this))
            }?.forEach {
                val findSlot = it.LJIILLIIL().find { it.uuid == uuid } ?: return@forEach
                it.LJIL(findSlot)
            }
        }
    }

    fun addCaptionSlot(leftSlotUuid: String, leftTextStickerData: TextStickerData, rightTextStickerData: TextStickerData) {
        if (context == null) {
            return
        }
        editor?.player?.pause(false)
        editor?.let {
            val leftSlot = TextStickerSlotUtils.findSlotBySlotUuid(EditorUtils.getModel(it), leftSlotUuid)
            leftSlot?.let {
                // A sticker end time of 4 gives a slot end of 4000.
                it.endTime = (leftTextStickerData.endTime * 1000L)

                val data = TextStickerDataSerializer.fromSlotExtra(it.getExtra("text_sticker_data"))
                CaptionRepository.updateCaption(
                    data,
                    leftTextStickerData.textStr ?: "",
                    context
                )
                data.endTime = leftTextStickerData.endTime
                data.words = leftTextStickerData.words
                data.clipStart = leftTextStickerData.clipStart
                data.clipEnd = leftTextStickerData.clipEnd
                applyStickerExtras(it, data)

                // 克隆该片段
                val addCaptionSlot = NLETrackSlot.LJIIL(it.deepClone(true))
                if (addCaptionSlot != null) {
                    addCaptionSlot.startTime = (rightTextStickerData.startTime * 1000L)
                    addCaptionSlot.endTime = (rightTextStickerData.endTime * 1000L)
                    // The clone's uuid is written into rightTextStickerData so the caller's data
                    // refers to the new slot.
                    rightTextStickerData.nleUuid = addCaptionSlot.uuid
                    rightTextStickerData.placeholderSlotId = addCaptionSlot.uuid
                    applyStickerExtras(addCaptionSlot, rightTextStickerData)
                    editor?.let {
                        // The track is found through the left slot's uuid, so the clone is passed
                        // to LIZIZ on that same track.
                        TextStickerSlotUtils.findTrackBySlotUuid(EditorUtils.getModel(it), leftSlotUuid)?.let {
                            it.LIZIZ(addCaptionSlot)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /** Writes the sticker-related extras of [data] onto [slot]. */
        @JvmStatic
        fun applyStickerExtras(slot: NLETrackSlot, data: TextStickerData) {
            // All five extras are written here, with the clip bounds stored through toString,
            // whereas mergeCaptionSlot sets only the first three keys.
            slot.setExtra("text_sticker_data", TextStickerDataSerializer.toSlotExtra(data))
            slot.setExtra("text", data.textStr)
            slot.setExtra("text_wrap_list", TextStickerDataSerializer.toSlotExtraList(data.textWrapList))
            slot.setExtra("clip_start", data.clipStart.toString())
            slot.setExtra("clip_end", data.clipEnd.toString())
        }
    }
}
