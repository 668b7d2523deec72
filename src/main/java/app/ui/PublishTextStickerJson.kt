/*
 * Appends typed entries to a JSONArray describing the text a video publish carries: a comment
 * reply, text stickers, per-image album text and cover text. appendTextStickers reads the
 * new-engine text sticker models or, otherwise, parses each info sticker's extra JSON into
 * TextStickerData. Album text goes through buildAlbumStickerArray, which may attach font sizes
 * rounded to one decimal. Each entry is an object with a numeric "type" and a "data" array, and
 * non-VideoPublishEditModel contexts add nothing.
 */
package app.ui

import Y.AComparatorS24S0000000_8
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.s
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.Collections
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object PublishTextStickerJson {

    fun appendCommentReply(context: BaseShortVideoContext, array: JSONArray) {
        if (context !is VideoPublishEditModel) return

        val replyArray = JSONArray()
        // The reply entry is appended only when a comment message was put into replyArray.
        if (context.isCommentReply) {
            replyArray.put(context.commentVideoModel.commentMsg)
        }
        try {
            if (replyArray.length() > 0) {
                array.put(JSONObject().put("data", replyArray).also { it.put("type", 8) })
            }
        } catch (e: JSONException) {
            CommonUtils.logException(e)
        }
    }

    fun appendTextStickers(context: BaseShortVideoContext, array: JSONArray) {
        if (context !is VideoPublishEditModel) return

        val textArray: JSONArray
        if (useTextNewEngine(context)) {
            textArray = JSONArray()
            val sorted = context.creativeModel.stickerModel.textStickerModels
            // Ordering is set by the comparator given argument 5 before the texts are collected.
            Collections.sort(sorted, AComparatorS24S0000000_8(5))
            for (sticker in sorted) {
                // Models that carry a caption model are left out of the text list.
                if (sticker.captionModel == null) {
                    textArray.put(sticker.textStr)
                }
            }
        } else {
            textArray = JSONArray()
            val textStickers = ArrayList<StickerItemModel>()
            if (context.hasInfoStickers()) {
                for (sticker in context.infoStickerModel.stickers) {
                    // Text stickers (type 2) except inline captions
                    var isTimed = false
                    if (sticker.type == 2) {
                        val data = GsonProtectorUtils.fromJson(
                            CreativeServiceLocator.current().gson, sticker.extra, TextStickerData::class.java
                        )
                        // A type 2 sticker counts only when its parsed data type is not the inline
                        // caption type; every other sticker type is dropped.
                        isTimed = data.type != "type_inline_caption"
                    }
                    if (isTimed) textStickers.add(sticker)
                }
            }
            if (!textStickers.isEmpty()) {
                // A different comparator argument, 6, orders the older info sticker path.
                Collections.sort(textStickers, AComparatorS24S0000000_8(6))
                for (i in textStickers.indices) {
                    val item = ListProtector.get(textStickers, i) as StickerItemModel
                    var text = ""
                    try {
                        // A failure of the caught type s leaves an empty string, so each kept
                        // sticker still adds exactly one entry and positions stay aligned.
                        text = TextWrapUtils.toDisplayString(
                            GsonProtectorUtils.fromJson(
                                CreativeServiceLocator.current().gson, item.extra, TextStickerData::class.java
                            ).textWrapList
                        )
                    } catch (e: s) {
                        // keep empty
                    }
                    textArray.put(text)
                }
            }
        }

        try {
            // An empty text list adds no entry at all.
            if (textArray.length() > 0) {
                array.put(JSONObject().put("type", 4).put("data", textArray))
            }
        } catch (e: JSONException) {
            CommonUtils.logException(e)
        }

        try {
            // This call can throw, so any Exception is caught and logged and the entries already
            // appended are kept.
            val albumArray = buildAlbumStickerArray(context)
            if (albumArray.length() > 0) {
                array.put(JSONObject().put("type", 13).put("data", albumArray))
            }
        } catch (e: Exception) {
            CommonUtils.logException(e)
        }

        if (context.coverPublishModel.effectTextModel.hasCoverText &&
            context.coverPublishModel.effectTextModel.textSticker != null
        ) {
            try {
                val coverArray = JSONArray()
                // This entry is appended even when extractTextWraps returns nothing, leaving an
                // empty data array.
                for (text in extractTextWraps(context.coverPublishModel.effectTextModel.textSticker)) {
                    coverArray.put(text)
                }
                array.put(JSONObject().put("type", 9).put("data", coverArray))
            } catch (e: JSONException) {
                CommonUtils.logException(e)
            }
        }
    }

    @Throws(JSONException::class)
    fun buildAlbumStickerArray(context: VideoPublishEditModel): JSONArray {
        val result = JSONArray()
        if (context.imageAlbumData == null) return result

        // The new-engine path needs both the new text engine and a photo creation that is not a
        // Nows post; otherwise the sticker info path below is used.
        if (useTextNewEngine(context) && isPhotoCreationNotNows(context)) {
            // The index advances for every image, including ones without text, so it records the
            // image's position in imageList; images 0 and 2 with text give indices 0 and 2.
            var index = 0
            for (imageItem in context.imageAlbumData.imageList) {
                val stickerModel = imageItem.stickerInfoNewEngine
                if (stickerModel != null) {
                    val textArray = JSONArray()
                    val textModels = stickerModel.textStickerModels
                    for (textModel in textModels) {
                        textArray.put(textModel.textStr)
                    }
                    if (textArray.length() > 0) {
                        val item = JSONObject()
                        item.put("index", index)
                        item.put("content", textArray)
                        if (TextStickerFontUtils.hasMinFontSize()) {
                            val sizes = JSONArray()
                            for (textModel in textModels) {
                                // Rounds to one decimal: font size 14 at scale 1.23 gives 17.22,
                                // times 10 is 172.2, rounded to 172, divided by 10.0 is 17.2.
                                val value = Math.round(
                                    textModel.fontModel.fontSize * textModel.baseStickerModel.scale * 10.0f
                                ) / 10.0
                                sizes.put(value)
                            }
                            item.put("size_list", sizes)
                        }
                        result.put(item)
                    }
                }
                index++
            }
            return result
        }

        var index = 0
        for (imageItem in context.imageAlbumData.imageList) {
            val textArray = JSONArray()
            // Only type 2 stickers give text, and the size loop below uses the same filter so
            // size_list lines up with content.
            for (sticker in imageItem.stickerInfo.stickers) {
                if (sticker.type == 2) {
                    textArray.put(
                        TextWrapUtils.toDisplayString(
                            GsonProtectorUtils.fromJson(
                                CreativeServiceLocator.current().gson, sticker.extra, TextStickerData::class.java
                            ).textWrapList
                        )
                    )
                }
            }
            // Images whose stickers yield no text are left out of the result.
            if (textArray.length() > 0) {
                val item = JSONObject()
                item.put("index", index)
                item.put("content", textArray)
                val stickers = imageItem.stickerInfo.stickers
                if (TextStickerFontUtils.hasMinFontSize()) {
                    val sizes = JSONArray()
                    for (sticker in stickers) {
                        if (sticker.type == 2) {
                            val data = GsonProtectorUtils.fromJson(
                                CreativeServiceLocator.current().gson, sticker.extra, TextStickerData::class.java
                            )
                            val value = Math.round(data.fontSize * data.scale * 10.0f) / 10.0
                            sizes.put(value)
                        }
                    }
                    item.put("size_list", sizes)
                }
                result.put(item)
            }
            index++
        }
        return result
    }

    /**
     * Returns at most one string, the joined text wraps of the sticker's extra JSON, and an empty
     * list when parsing throws.
     */
    fun extractTextWraps(sticker: StickerItemModel): List<String> {
        val result = ArrayList<String>()
        try {
            val data = CreativeServiceLocator.current().gson
                .fromJson(sticker.extra, TextStickerData::class.java) as TextStickerData
            result.add(TextWrapUtils.toDisplayString(data.textWrapList))
        } catch (e: Exception) {
            // ignore
        }
        return result
    }
}
