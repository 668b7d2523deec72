/*
 * Builds a list of drafts from one source draft and an optional translation response, one draft
 * per locale. apply first appends "official" to locales and puts a type-3 copy of the source at
 * index 0. When the response has entries, it appends one locale and one type-2 copy for each
 * language in the first entry's langTranslate list. Each copy after index 0 then has every text
 * item swapped for its translation, both in editor state and in the item fields. The list is
 * stored in resultHolder and also returned, with locales appended in the same order as the drafts.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.newcopy.NLETextRichContent
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.live.liveinteract.multilive.model.StarlingTranslateInfo
import com.bytedance.android.live.liveinteract.multilive.model.StarlingTranslateResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * locales is the caller's list and is appended to on every apply, never cleared; resultHolder
 * receives the same list that apply returns.
 */
class DraftTranslator<T, R> (
    val logger: LiveDialogHelper,
    val context: Context?,
    val locales: MutableList<String?>,
    val resultHolder: ValueBox<MutableList<DraftItem2>>,
): ResultMapper4<Pair<DraftItem2, BaseResponse<StarlingTranslateResponse.ResponseData>?>, T> {
    override fun apply(pair: Pair<DraftItem2, BaseResponse<StarlingTranslateResponse.ResponseData>?>): T? {
        val (rootDraftItem, starlingResponse) = pair
        logger.showDialog(context,"step 2/5", "translating draftItem start", false)

        // A null response or null data leaves starlingTranslateInfos null, so the result holds
        // only the official copy.
        val responseData = starlingResponse?.data;
        val starlingTranslateInfos = if (starlingResponse != null && responseData != null) responseData.starlingTranslateInfo else null

        val draftItems = ArrayList<DraftItem2>()

        // 用第一个元素存放官方版本的上屏信息
        locales.add("official")
        // A null copy falls back to an empty DraftItem2, so index 0 is always filled.
        val officialItem = rootDraftItem.copyWithType(3) ?: DraftItem2()
        draftItems.add(officialItem)

        if (starlingTranslateInfos != null && !starlingTranslateInfos.isEmpty()) {
            // Only the first entry's language list decides how many translated drafts exist;
            // language i in this list becomes draft i + 1.
            val langTranslates = ListProtector.get(starlingTranslateInfos, 0).langTranslate
            for ((index) in langTranslates!!.withIndex()) {
                locales.add(langTranslates[index].locale);

                var item: DraftItem2 = rootDraftItem.copyWithType(2) ?: DraftItem2()
                draftItems.add(item);

            }
            var draftIndex = 0
            for (value3 in draftItems) {
                // Index 0 is the official copy and keeps its original text.
                val index = draftIndex++
                if (index == 0) continue

                // 设置草稿参数
                var itemIndex = 0
                for (sticker2 in value3.items) {
                    val textItem = sticker2 as TextItem17
                    var startlingTranslateInfo: StarlingTranslateInfo? = null
                    // The translation is looked up by starlingKey equal to the item's current
                    // text, and the first match wins; with no match the text becomes "".
                    for (info in starlingTranslateInfos) {
                        if (info.starlingKey == textItem.text) {
                            startlingTranslateInfo = info
                            break
                        }
                    }
                    val translateInfo = if (startlingTranslateInfo == null) null else startlingTranslateInfo.langTranslate
                    // index - 1 maps a draft position back to its language; for example draft 2
                    // reads the second langTranslate entry, and a missing entry gives "".
                    val translatedText =
                        if (translateInfo == null) "" else ListProtector.get(translateInfo, index - 1)
                            ?.translateResult ?: ""

                    // 设置草稿
                    val draftEditor = NLEEditor()
                    // The editor is given this draft's editorId before its model is read.
                    draftEditor.LJIIL(value3.editorId)
                    draftEditor.LIZJ()

                    draftEditor.LJ()

                    val nleModel = draftEditor.LJIIIIZZ()

                    if (nleModel != null) {
                        val tracks = nleModel.getTracks()
                        if (tracks != null) {
                            // Only sticker tracks are looked at, and only the first slot of each;
                            // a sticker is rewritten only when its rich-text string equals the
                            // untranslated text.
                            val x =
                                tracks.filter { nleTrack: NLETrack? -> nleTrack!!.LJIIIIZZ() === TrackType.STICKER }
                                    .map { track: NLETrack? ->
                                        val slot: NLETrackSlot? = track!!.LJIILLIIL().firstOrNull()
                                        val nleSticker =
                                            if (slot == null) null else NLESegmentTextSticker.LJIIIIZZ(
                                                slot.LJIJJLI()
                                            )

                                        if (slot != null && nleSticker != null
                                            && NLETextRichContent.parseRichContent(nleSticker.LJIIJJI()).richTextData
                                                .textStr == textItem.text
                                        ) {
                                            // The replacement keeps the original style and color
                                            // and changes only the text before it is passed to
                                            // MultiCanvasUtils.LJIL with the sticker and editor.
                                            val newTextItem = TextItem17()
                                            newTextItem.text = translatedText
                                            newTextItem.style = textItem.style
                                            newTextItem.color = textItem.color
                                            MultiCanvasUtils.LJIL(
                                                newTextItem,
                                                nleSticker,
                                                draftEditor
                                            )
                                        }

                                        nleSticker
                                    }
                        }
                    }
                    draftEditor.LIZJ()

                    draftEditor.LJ()

                    var trackSlotId = value3.trackSlotId

                    // 未翻译文本
                    val originText = ListProtector.get(value3.items, itemIndex).text

                    // trackSlotId is renamed only when it equalled the old text, so it keeps
                    // matching the item's text after translation.
                    if (trackSlotId == originText) {
                        value3.trackSlotId = translatedText
                    }

                    // The item text is overwritten after the sticker lookup, because that lookup
                    // compared against the untranslated text.
                    ListProtector.get(value3.items, itemIndex).text = translatedText

                    // The next text item of this draft passes this new editorId to LJIIL, so it
                    // starts from the state that already holds this translation.
                    value3.editorId = draftEditor.LJIILL()

                    val root = draftEditor.LJII()
                    // nodeId stays "" when the root, its current node or that node's UUID is null.
                    var nodeId: String = "" // 素材容器Id
                    if (root != null) {
                        val currentNode = root.LIZ()
                        if (currentNode != null) {
                            val uuid = currentNode.getUUID()
                            if (uuid != null) {
                                nodeId = uuid
                            }
                        }
                    }

                    value3.nodeUuid = nodeId

                    Logger26.logDebug(
                        "starling_template",
                        "step 2: generate translated DraftItems, index: " + index + ", text: " + translatedText + ", mediaNodeId: " + value3.nodeUuid
                    )
                    itemIndex++;
                }
            }
        }

        // The holder is set even when no translation ran, so it then holds just the official copy.
        this.resultHolder.element = draftItems

        return draftItems as T?
    }
}
