/*
 * Decides whether friends effects apply to an edit model, and reads or writes the friend list kept
 * in each video's effect message JSON. That message nests a JSON string under effect_state_json,
 * so parsing and building both decode two levels and write the inner one back as a string.
 * mergeFriendsEffects folds per-id appear and disappear records into one timed effect.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.TTSocialFriendsEffect
import com.ss.android.ugc.aweme.creative.model.TTSocialSegment
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.aweme.social.creation.api.edit.exp.SocialEffectNotificationExp
import org.json.JSONArray
import org.json.JSONObject

object FriendsEffectHelper {
    
    val executor = ExecutorDispatcher(ViewUtils5.newExecutor())

    /**
     * 判断特效是否需要显示好友特效
     * 1. 是开拍频道素材（标签包含3150，且标签包含18或19）
     * 2. 且标签中不包含 ["5256"、"5707"、"3583"、"4841"、"4989"] 中的任意一个
     * 3. 素材数量大于实验配置的阈值
     * 4. 至少有一段视频的 effectMessage 中解析出了好友特效
     */
    fun shouldShowFriendsEffect(model: VideoPublishEditModel): Boolean {
        // 开关未开启时直接返回
        if (!SocialEffectSwitch.isEnable()) return false

        // Runs at once; tags from every video are pooled, so a tag on any one video counts for the
        // whole model. Example: tags 3150 and 19 with 4 graph nodes pass a threshold of 3; exactly
        // 3 nodes fail.
        val checkSteps12 = {
            // 获取标签列表
            val labelTagList = mutableListOf<String>()
            model.finalVideoList?.forEach { videoExtension ->
                videoExtension.getStickerInfo()?.effectLabel?.v1Tags?.let {
                    labelTagList.addAll(it)
                }
                videoExtension.getStickerInfo()?.effectLabel?.v2Tags?.let {
                    labelTagList.addAll(it)
                }
                videoExtension.getStickerInfo()?.effectLabel?.platformTags?.let {
                    labelTagList.addAll(it)
                }
            }
            
            // 判断是否是开拍频道素材
            val isShootingChannel = labelTagList.contains("3150") && 
                (labelTagList.contains("18") || labelTagList.contains("19"))
            
            // 判断是否禁用好友标签
            val isHideSocialFriendsTag = labelTagList.contains("5256") || 
                labelTagList.contains("5707") || 
                labelTagList.contains("3583") ||
                labelTagList.contains("4841") || 
                labelTagList.contains("4989")
            
            // 获取素材数量
            val effectCount = model.stickerInfo?.graphNodes?.size ?: 0
            
            isShootingChannel && !isHideSocialFriendsTag && 
                effectCount > SocialEffectNotificationExp.effectCountThreshold
        }()

        if (!checkSteps12) {
            return false
        }
        
        // 检查步骤4: 至少有一段视频解析出好友特效
        val finalVideoList = model.getFinalVideoList()
        // True only if some video parses to a non-empty list; a null list or a parse failure
        // counts as no friends.
        return finalVideoList?.any { 
            val friends = parseFriendsEffects(it.effectMessage)
            friends?.isNotEmpty() == true
        } == true
    }

    /**
     * 从effectMessage中解析ffriendsEffect列表
     * effectMessage结构:
     * {
     *   "effect_state_json": "..."
     * }
     * 其中effect_state_json是JSON字符串, 包含:
     * {
     *   "tt_social_friends": [...]
     * }
     */
    fun parseFriendsEffects(effectMessage: String?): List<TTSocialFriendsEffect>? {
        // Null or empty input gives null, while valid JSON without the array gives an empty list.
        if (effectMessage.isNullOrEmpty()) return null
        
        // Any JSON error, including a missing or non-JSON effect_state_json, ends as null through
        // getOrNull.
        return runCatching {
            // 解析effectMessage JSON
            val effectMessageJson = JSONObject(effectMessage)
            
            // 获取effect_state_json字符串
            val effectStateJsonStr = effectMessageJson.optString("effect_state_json")
            
            // 解析effect_state_json字符串
            // effect_state_json不是直接的JSON对象，而是一个JSON字符串
            val effectStateJson = JSONObject(effectStateJsonStr)
            // 检查effect_state_json本身是否包含tt_social_friends字段
            val friendsArray = effectStateJson.optJSONArray("tt_social_friends")
            
            // 解析ffriendsEffect数组
            if (friendsArray != null) {
                val friends = mutableListOf<TTSocialFriendsEffect>()
                for (i in 0 until friendsArray.length()) {
                    val friendJson = friendsArray.get(i).toString()
                    val friend = JsonConverter.fromJsonString(friendJson, TTSocialFriendsEffect::class.java)
                    // Entries the converter returns null for are skipped.
                    friend?.let { friends.add(it) }
                }
                friends
            } else {
                emptyList()
            }
        }.getOrNull()
    }

    /**
     * 合并好友特效，处理同一个好友的重复特效
     */
    fun mergeFriendsEffects(effects: List<TTSocialFriendsEffect>): List<TTSocialFriendsEffect> {
        // Effects without an id are dropped; the rest give one result per id, in first-seen order.
        return effects.filter { it.id != null }
            .groupBy { it.id!! }
            .map { (_, effects) ->
                val appearEffect = effects.firstOrNull { it.visible == true }
                val disappearEffect = effects.firstOrNull { it.visible == false }
                
                // Example: visible at 1000 and hidden at 4000 give startTime 1000, endTime 4000 on
                // a copy of the visible record.
                if (appearEffect != null && disappearEffect != null) {
                    // 出现效果 + 消失效果：以出现时间为开始，消失时间为结束
                    appearEffect.copy(
                        startTime = appearEffect.timestamp ?: 0L,
                        endTime = disappearEffect.timestamp ?: 0L
                    )
                } else {
                    // 缺少出现或消失效果：以第一个特效的时间为开始
                    val firstEffect = effects.first()
                    // Otherwise only startTime changes; a missing timestamp becomes 0.
                    firstEffect.copy(startTime = firstEffect.timestamp ?: 0L)
                }
            }.immutable()
    }

    /**
     * 判断字符串是否为合法的 JSON 对象字符串
     */
    fun String?.isJsonObjectString(): Boolean {
        if (this.isNullOrEmpty()) return false
        // The brace check rejects non-object text before a full parse.
        if (!this.startsWith("{") || !this.endsWith("}")) return false
        return try {
            JSONObject(this)
            true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 基于新方案构建特效状态数据
     */
    fun buildFriendsEffectState(model: TimeSpeedModelExtension, socialSegment: TTSocialSegment?): String? {
        return kotlin.runCatching {
            // A non-object message returns null, and a missing effect_state_json makes getString
            // throw, which also ends as null.
            val effectMessage = model.effectMessage?.takeIf { it.isJsonObjectString() } ?: return@runCatching null
            val effectMessageJSONObject = JSONObject(effectMessage)
            val effectStateJson = effectMessageJSONObject.getString("effect_state_json")

            val effectStateJSONObject = JSONObject(effectStateJson)

            // Keeps friends shown longer than the configured minimum duration that have a uid;
            // with none, an empty array is written, replacing any earlier list.
            val contacts = socialSegment?.socialFriendEffects
                ?.filter { it.duration > SocialEffectNotificationExp.minDurationMs }
                ?.mapNotNull { it.uid }
                ?.nullIfEmpty()?.map {
                    JSONObject().put("uid", it)
                }
                ?.let {
                    JSONArray(it)
                }
                ?: JSONArray()
            effectStateJSONObject.putOpt(
                "tt_social_friends",
                contacts
            )

            // Stored back as a string, matching the nested format parseFriendsEffects reads.
            effectMessageJSONObject.put(
                "effect_state_json",
                effectStateJSONObject.toJsonString()
            )
            effectMessageJSONObject.toJsonString()
        }.getOrNull()
    }
}
