/*
 * Runs, by `$t`, one of six steps that get translations for template text keys, build one draft
 * per returned locale, upload the drafts and decide whether a cloud draft needs an update request.
 * Step 2 emits a pair of the input and the translate response, and step 0 turns that pair into the
 * list of drafts. Step 4 stores the first element of its input list, then chains into a new step-3
 * instance, which uploads each item through per-item mappers that report progress as step 1 does.
 * Step 5 stands alone and yields either a zipped update request or a pass-through triple. The
 * fields l0–l2 hold values captured for one step, and what each one holds depends on `$t`, so the
 * constructor arguments must match the casts below.
 */
package Y

import X.AsyncValue
import X.DraftItem
import X.DraftSaveHelper
import X.EditScene
import X.ItemStream
import X.Logger
import X.Mapper
import X.PairZipper
import X.ProgressNotifier
import X.RoomIdProvider
import X.ServiceManager
import X.TemplateTranslator
import X.TextStickerInfo
import X.TosUploadItem
import X.TosUploader
import X.TrackType
import X.UiSchedulers
import X.UpdateRequestCombiner
import X.UploadPreparation
import X.UploadResultCombiner
import X.UploadStepMapper
import X.ValueHolder
import X.ValueTriple

import android.content.Context

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.newcopy.NLETextRichContent
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.template.MultiGuestBoardTemplateOfficialConfigSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.IMultiGuestPlayApi
import com.bytedance.android.live.liveinteract.multilive.model.StarlingTranslateParams
import com.bytedance.android.live.liveinteract.multilive.model.StarlingTranslateResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.mt.protector.impl.collections.ListProtector

import kotlin.jvm.internal.AwS447S0200000_19

// Steps of the starling template translation and cloud draft upload chains; `$t` selects the step.
class TranslateStepFunction(
    @JvmField var l0: Any?,
    @JvmField var l1: Any?,
    @JvmField var l2: Any?,
    @JvmField val `$t`: Int,
) : Mapper {
    // Step 2 stores the notifier first; every other step stores the list first.
    constructor(context: Context, progressNotifier: ProgressNotifier, list: List<*>, type: Int) : this(
        if (type != 2) list else progressNotifier,
        if (type != 2) progressNotifier else context,
        if (type != 2) context else list,
        type
    )

    /**
     * Casts the input and the captured fields to the types the selected step expects; a mismatch
     * throws ClassCastException. Any `$t` outside 0–5 returns null.
     */
    override fun apply(input: Any?): Any? {
        when (`$t`) {
        0 -> {
                // The input has the shape step 2 emits: the source draft and a possibly null
                // response, which is null when there were no keys to translate.
                val p0 = input as Pair<*, *>
                val p1 = p0.first as DraftItem
                val p2 = p0.second as BaseResponse<*>?
                (l0 as TemplateTranslator).tosInfo.updateStep("step 2/5", "translating draftItem start", false)
                val starlingTranslateResponse = p2?.data as StarlingTranslateResponse.ResponseData?
                val starlingTranslateInfo = starlingTranslateResponse?.starlingTranslateInfo
                // Index 0 always holds the official copy (type 3), and indexes 1..n hold one copy
                // per locale, so the draft at index i uses translation index i - 1.
                val traceLangModelArrayList = ArrayList<DraftItem>()
                // Gets "official" first and then each locale in the same order as the drafts,
                // keeping the two lists parallel.
                val traceLangAL = l1 as MutableList<String>
                traceLangAL.add("official")
                // A null copy falls back to an empty DraftItem, so the list still gets one entry
                // per locale.
                val readyDraftItem = p1.copyWithType(3) ?: DraftItem()
                traceLangModelArrayList.add(readyDraftItem)
                // With a null or empty response, the result holds only the official copy.
                if (starlingTranslateInfo != null && !starlingTranslateInfo.isEmpty()) {
                    // Locales come only from the first translation entry. For example, if that
                    // entry lists en and fr, the drafts are official, en, fr and l1 receives
                    // official, en, fr.
                    val langTranslate = ListProtector.get(starlingTranslateInfo, 0).langTranslate
                    val it = langTranslate.iterator()
                    while (it.hasNext()) {
                        val locale = it.next().locale
                        traceLangAL.add(locale)
                        val draftItem = p1.copyWithType(2) ?: DraftItem()
                        traceLangModelArrayList.add(draftItem)
                    }

                    var i = 0
                    val it2 = traceLangModelArrayList.iterator()
                    while (it2.hasNext()) {
                        val saveLangDraftItem = it2.next()
                        // Skips the official draft, which keeps its original texts.
                        if (i != 0) {
                            // Tracks the sticker position so that the same sticker in the list is
                            // rewritten below.
                            var i2 = 0
                            val it3 = saveLangDraftItem.textStickers.iterator()
                            while (it3.hasNext()) {
                                val saveLangTextSticker = it3.next() as TextStickerInfo
                                // Finds the entry whose starlingKey equals the sticker's original
                                // text; with no matching entry, the translation becomes "".
                                val starlingTranslateInfo2 = starlingTranslateInfo.asSequence()
                                    .firstOrNull { it.starlingKey == saveLangTextSticker.text }
                                // In the en/fr example, the fr draft has i = 2, so it reads
                                // translation index 1.
                                val langIndex = i - 1
                                val translateResult = starlingTranslateInfo2?.let { inf ->
                                    inf.langTranslate?.let { ListProtector.get(it, langIndex) }?.translateResult
                                } ?: ""

                                // A new editor is loaded from trackString for each sticker, and
                                // trackString is written back further down, so edits for earlier
                                // stickers carry into later ones.
                                val nLEEditor = NLEEditor()
                                nLEEditor.LJIIL(saveLangDraftItem.trackString)
                                nLEEditor.LIZJ()
                                nLEEditor.LJ()
                                val workspace = nLEEditor.LJIIIIZZ()
                                val tracks = workspace?.tracks
                                if (tracks != null) {
                                    // Only sticker tracks are checked, and only the first slot of
                                    // each one.
                                    val tracks2 = tracks.filter {
                                        it.LJIIIIZZ() == TrackType.STICKER
                                    }
                                    for (track in tracks2) {
                                        val nLETextSticker = track.LJIILLIIL().firstOrNull()?.let { slot ->
                                            NLESegmentTextSticker.LJIIIIZZ(slot.LJIJJLI())
                                        }
                                        if (nLETextSticker != null) {
                                            val textStr =
                                                NLETextRichContent.parseRichContent(nLETextSticker.LJIIJJI())
                                                    .richTextData.textStr
                                            // Every matching track is rewritten with the
                                            // translated text, keeping the original font and
                                            // color.
                                            if (textStr == saveLangTextSticker.text) {
                                                val translatedSticker = TextStickerInfo()
                                                translatedSticker.text = translateResult
                                                translatedSticker.font = saveLangTextSticker.font
                                                translatedSticker.color = saveLangTextSticker.color
                                                MultiCanvasUtils.updateTextSticker(
                                                    translatedSticker,
                                                    nLETextSticker,
                                                    nLEEditor
                                                )
                                            }
                                        }
                                    }
                                }
                                nLEEditor.LIZJ()
                                nLEEditor.LJ()

                                // The title is compared before the next line overwrites the
                                // sticker text; reversing these two lines would make the
                                // comparison fail.
                                if (saveLangDraftItem.title == (ListProtector.get(saveLangDraftItem.textStickers, i2) as TextStickerInfo).text) {
                                    saveLangDraftItem.title = translateResult
                                }

                                (ListProtector.get(saveLangDraftItem.textStickers, i2) as TextStickerInfo).text = translateResult
                                // Writes the edited editor state back into the draft.
                                saveLangDraftItem.trackString = nLEEditor.LJIILL()

                                // Falls back to "" when the editor has no node to take an id from.
                                val mediaNodeId = nLEEditor.LJII()?.LIZ()?.getUUID() ?: ""
                                saveLangDraftItem.mediaNodeId = mediaNodeId

                                Logger.info(
                                    "starling_template",
                                    "step 2: generate translated DraftItems, index: $i, text: $translateResult, mediaNodeId: $mediaNodeId"
                                )
                                i2++
                            }

                        }
                        i++
                    }

                }
                // 把生成好的多语言草稿 draftItem 列表 traceLangModelArrayList 放到外层 list 中
                (l2 as ValueHolder<Any?>).element = traceLangModelArrayList
                // The same list is also placed in the holder l2 so later steps can read it.
                return traceLangModelArrayList
        }
        1 -> {
                // l1 is the indexed item and l2 the full list, so the callback gets a 1-based
                // position and the total; index 0 of 3 gives (1, 3).
                val indexedValue = l1 as IndexedValue<*>
                (l0 as Function2<Int, Int, *>).invoke(
                    indexedValue.index + 1,
                    (l2 as List<*>).size
                )
                return TosUploader.upload(indexedValue.value as TosUploadItem)
        }
        2 -> {
            val draftItemObs = input
            (l0 as ProgressNotifier).showStep(
                l1 as Context,
                "step 1/5",
                "get translated texts...",
                false
            )
            // With no keys, no request is made, and the pair carries a null response, which step 0
            // handles as official-only.
            return if ((l2 as List<*>).isEmpty()) {
                AsyncValue.just(Pair(input, null))
            } else {
                val start = AsyncValue.just(draftItemObs)
                ServiceManager.getInstance()
                val playApi = ServiceManager.getService(IMultiGuestPlayApi::class.java) as IMultiGuestPlayApi
                val starlingTranslateParams = StarlingTranslateParams()
                starlingTranslateParams.useReqLocale = false
                starlingTranslateParams.starlingKeyList = l2 as List<String>
                val reqObs = playApi.starlingTranslate(starlingTranslateParams)
                // Pairs the draft with the response, giving the shape step 0 expects.
                PairZipper.zip(start, reqObs)
            }
        }
        3 -> {
            // l0 holds the list, because the secondary constructor puts the list first for every
            // type other than 2.
            val traceLangAL = l0 as List<*>
            val start = AsyncValue.just(traceLangAL)
            // The configured interval is handed to each per-item upload mapper.
            val tosMillSecondInternal = MultiGuestBoardTemplateOfficialConfigSetting.getValue().tosMillSecondInternal
            val progressCallback = AwS447S0200000_19(l2 as Context, l1 as ProgressNotifier, 36)
            // Emits the result of combining the original list with the collected upload results.
            return AsyncValue.zip(
                start,
                ItemStream.fromIterable(traceLangAL.withIndex())
                    .flatMap(UploadStepMapper(tosMillSecondInternal, traceLangAL, progressCallback))
                    .toList(),
                UploadResultCombiner()
            )
        }
        4 -> {
            // Keeps the first element of the input list in the holder l0.
            val t = input as List<Any?>
            (l0 as ValueHolder<Any?>).element = ListProtector.get(t, 0)
            // Step 3 ignores its input and uses the list t captured here, so the preparation
            // result only triggers the upload chain on the main thread.
            val fromDraftItemListObs = AsyncValue.fromCallable(UploadPreparation.INSTANCE)
            val observeOn = fromDraftItemListObs.observeOn(UiSchedulers.mainThread())
            return observeOn.flatMap(
                TranslateStepFunction(
                    l2 as Context,
                    l1 as ProgressNotifier,
                    t,
                    3
                )
            )
        }
        5 -> {
            // l0 is the save helper, l1 the original draft and l2 the editor used to build a
            // request.
            val t = input as DraftItem
            val sticker =
                (l0 as DraftSaveHelper).editContext?.savedDraft?.mediaNodeId
            // An update is considered only when the saved draft's mediaNodeId differs from the
            // original draft's; a missing edit context gives null, which differs from any non-null
            // id.
            val updateCloudDraft = sticker !=
                    (l1 as DraftItem).mediaNodeId
            // An update also needs a playbook or preview-playbook scene, or a draft that needs an
            // owner room id.
            if (updateCloudDraft
                && ((l0 as DraftSaveHelper).editContext?.scene == EditScene.PLAYBOOK || (l0 as DraftSaveHelper).editContext?.scene == EditScene.PREVIEW_PLAYBOOK
                        || (l0 as DraftSaveHelper).needsOwnerRoomId(l1 as DraftItem?))
            ) {
                val updateRequest = CloudDraftItemManager.buildUpdateRequest(
                    l2 as NLEEditor,
                    t
                )
                val reqObs = AsyncValue.just(t)
                // -1L stands for no room id, and it is used when none is needed or the owner room
                // is the current room; otherwise the id is fetched.
                val updateOwnerRoomId = if ((l0 as DraftSaveHelper).needsOwnerRoomId(l1 as DraftItem?)
                    ) {
                    val ownerRoomId = (l1 as DraftItem).ownerRoomId
                    if (ownerRoomId != null && RoomIdProvider.isCurrentRoom(ownerRoomId)) {
                        AsyncValue.just(-1L)
                    } else {
                        RoomIdProvider.fetchOwnerRoomId()
                    }
                } else {
                    AsyncValue.just(-1L)
                }
                // Combines the update request, the draft and the room id into a single emitted
                // value.
                return AsyncValue.zip(
                    updateRequest,
                    reqObs,
                    updateOwnerRoomId,
                    UpdateRequestCombiner.INSTANCE
                )
            }
            // Without an update, emits a triple with a null request, the input draft and -1L.
            return AsyncValue.just(
                ValueTriple<Any?, DraftItem, Long>(null, t, -1L)
            )
        }
        else -> return null
        }
    }
}
