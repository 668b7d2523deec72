/*
 * Converts a creative model's AI theater data into reporting payloads, chosen by kind. Kind 2
 * returns a one-element list of AICrtInfo, built from the theater model's generation, session,
 * context and consumption parts. Kind 3 returns a map whose single "ai_theater_info" entry is a
 * JSON string. Kind 0 sets a visibility state on its argument and kind 1 returns null. Each call
 * reads the model afresh and keeps no state between calls, so one instance per kind can be reused.
 */
package Y

import X.CollectionUtils
import X.LongParser
import X.MapUtils
import X.PairMaps
import X.TheaterModelMapper
import X.VisibilityTarget

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.aigc.AICrtInfo
import com.ss.android.ugc.aweme.creative.model.common.InputBlock

import java.util.Collections

/**
 * The kind is fixed at construction and chooses the branch in invoke; any kind other than 0 to 3
 * makes invoke return null.
 */
open class AiTheaterInfoMapper(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                (obj as VisibilityTarget).setVisibilityState(8)
                Unit
            }
            1 -> null
            2 -> {
                val aiTheaterModel = (obj as CreativeModel).aigcBusinessModel.aiTheaterModel
                // Without a theater model this branch falls through and yields null rather than an
                // empty list.
                if (aiTheaterModel != null) {
                    val consumptionModel = aiTheaterModel.consumptionModel
                    val generationModel = aiTheaterModel.creationModel.generationModel
                    val mentionItems = TheaterModelMapper.mentionItems(aiTheaterModel)
                    val source = aiTheaterModel.creationModel.sessionModel.source
                    val aigcCreationInputInfo = aiTheaterModel.contextModel.aigcCreationInputInfo
                    // The input count is reported as a decimal string; for example, three input
                    // items give "3".
                    val inputCount = generationModel.inputItems().size.toString()
                    val inputIds = generationModel.inputIds()
                    val joinedInputIds = if (inputIds != null) CollectionUtils.joinToString(inputIds, ",", null, null, null, 62) else null
                    val cameoIds: String?
                    val cameoUids: String?
                    if (mentionItems != null) {
                        // Mention items with a null cameo id or uid are skipped, so the two joined
                        // strings can hold different numbers of entries; items with cameo ids "a",
                        // null and "b" give "a,b".
                        val cameoIdList = ArrayList<String>()
                        for (item in mentionItems) {
                            val cameoId = item.cameoId
                            if (cameoId != null) {
                                cameoIdList.add(cameoId)
                            }
                        }
                        cameoIds = CollectionUtils.joinToString(cameoIdList, ",", null, null, null, 62)
                        val uidList = ArrayList<String>()
                        for (item in mentionItems) {
                            val uid = item.uid
                            if (uid != null) {
                                uidList.add(uid)
                            }
                        }
                        cameoUids = CollectionUtils.joinToString(uidList, ",", null, null, null, 62)
                    } else {
                        cameoIds = null
                        cameoUids = null
                    }
                    // Without a consumption model both consumption-derived fields are reported as
                    // null.
                    val firstFollowGid: String?
                    val remixVideoId: String?
                    if (consumptionModel != null) {
                        firstFollowGid = consumptionModel.firstFollowGid
                        remixVideoId = consumptionModel.remixVideoId
                    } else {
                        firstFollowGid = null
                        remixVideoId = null
                    }
                    val taskId = generationModel.taskId()
                    val lastFaceIdActFunc = aigcCreationInputInfo.lastFaceIdActFunc
                    val lastFaceIdActChnl = aigcCreationInputInfo.lastFaceIdActChnl
                    // The flag is encoded as the string "1" or "-1", never empty.
                    val flag = if (TheaterModelMapper.isFlagged(aiTheaterModel)) "1" else "-1"
                    // The remaining arguments are fixed constants and nulls, so only the values
                    // computed above vary between calls.
                    return Collections.singletonList(
                        AICrtInfo(
                            inputCount, joinedInputIds, source, taskId, "manual", "manual", "asynchronous", "0",
                            "1", null, null, null, null, null, cameoIds, cameoUids, firstFollowGid, remixVideoId,
                            lastFaceIdActFunc, lastFaceIdActChnl, flag
                        )
                    )
                }
                null
            }
            3 -> {
                val aiTheaterModel = (obj as CreativeModel).aigcBusinessModel.aiTheaterModel
                // Kind 3 reports a missing theater model as an empty map, whereas kind 2 reports
                // it as null.
                if (aiTheaterModel == null) {
                    return MapUtils.emptyMap()
                }
                val consumptionModel = aiTheaterModel.consumptionModel
                val contextModel = aiTheaterModel.contextModel
                val generationModel = aiTheaterModel.creationModel.generationModel
                val inputBlocks = generationModel.inputBlocks()
                // Only input blocks whose type is exactly "mention" contribute cameo ids; blocks
                // without a user item or cameo id are dropped.
                val mentionBlocks = ArrayList<InputBlock>()
                for (block in inputBlocks) {
                    if (block.type == "mention") {
                        mentionBlocks.add(block)
                    }
                }
                val cameoIdList = ArrayList<String>()
                for (block in mentionBlocks) {
                    val userItem = block.userItem
                    if (userItem != null) {
                        val cameoId = userItem.cameoId
                        if (cameoId != null) {
                            cameoIdList.add(cameoId)
                        }
                    }
                }
                val cameoIds = CollectionUtils.toList(cameoIdList)
                val promptText = generationModel.promptText
                val taskId = generationModel.taskId()
                val isRefImage = contextModel.aigcCreationInputInfo.isRefImage
                // These four keys are put into the map on every call, even when their values are
                // null.
                val pairs = arrayOf<Pair<String, Any?>>(
                    Pair("prompt_text", promptText),
                    Pair("cameo_ids", cameoIds),
                    Pair("task_id", taskId),
                    Pair("is_ref_image", isRefImage)
                )
                val map = MapUtils.hashMapOf(*pairs)
                // orig_item_id is added only when a remix video id exists; when parseLongOrNull
                // yields null for that id, 0 is stored instead.
                if (consumptionModel != null && consumptionModel.remixVideoId != null) {
                    val remixVideoId = consumptionModel.remixVideoId
                    val longValue = if (remixVideoId != null) LongParser.parseLongOrNull(remixVideoId) ?: 0L else 0L
                    map.put("orig_item_id", longValue)
                }
                // The map is serialized to a JSON string first, so the returned map carries one
                // string value rather than nested objects.
                val json = GsonProtectorUtils.toJson(Gson(), map)
                PairMaps.mapOf(Pair("ai_theater_info", json))
            }
            else -> null
        }
    }
}
