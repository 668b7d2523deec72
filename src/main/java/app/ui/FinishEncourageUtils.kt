/*
 * Holds process-wide state for the end-of-stream positive feedback flow and turns it into
 * analytics events, node orderings and animation file names. requestFinishEncourage marks the LOP
 * experiment request as in flight, and the two AB checks read the status fields together with the
 * experiment settings. There are two payload builders: buildFeedbackJson reads a single
 * AnchorFinishEncourageData, and buildContainerJson scans a list of strong (containsType 1) and
 * weak (containsType 2) containers. Each report method merges one of those payloads into an event
 * and logs it. Every event copies anchorId and roomId at call time, so they need to be set before
 * reporting, and getFeedbackNodes and collectFeedbackNodes share one list and overwrite each
 * other's result.
 */
package app.ui

import com.bytedance.android.livesdk.api.BroadcastRoomApi
import com.bytedance.android.livesdk.chatroom.model.AnchorFinishEncourageData
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorFinishEncourageABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorFinishEncourageV2ABSetting
import org.json.JSONObject
import alrelin.api.anchor_data.FinishEncourageContainer
import alrelin.api.anchor_data.FinishEncourageDecoupling
import alrelin.api.anchor_data.FinishEncourageGiftGallery
import alrelin.api.anchor_data.FinishEncourageLOP
import alrelin.api.anchor_data.FinishEncourageLiveAchievement
import alrelin.api.anchor_data.FinishEncourageLiveGoal
import alrelin.api.anchor_data.FinishEncourageLiveJourney
import alrelin.api.anchor_data.FinishEncourageRanking
import alrelin.api.anchor_data.FinishEncourageStrongerContainer
import alrelin.api.anchor_data.FinishEncourageTask
import alrelin.api.anchor_data.FinishEncourageWeakContainer

/**
 * 直播结束页正反馈的共享状态、埋点与动画素材选择工具。
 */
object FinishEncourageUtils {

    @JvmField var lopAbStatus = 0               // 请求状态, 1=请求中, 为 2 时才生效
    /**
     * Read only inside isFinishEncourageAbMatched, combined with lopAbStatus and the AB setting.
     */
    @JvmField var lopAbMatched = false
    @JvmField var liveJourneyAbStatus = 0       // 为 2 时才生效
    /**
     * Read only by isLiveJourneyV2AbEnabled, where it must be true together with
     * liveJourneyAbStatus == 2 and the V2 setting.
     */
    @JvmField var liveJourneyV2AbEnabled = false
    @JvmField var finishEncourageContainers: List<FinishEncourageContainer>? = null
    /**
     * Copied into every event; when null, JSONObject.put removes the key, so payloads from the
     * JSON builders omit it instead of writing null.
     */
    @JvmField var roomId: Long? = null          // 直播间id
    @JvmField var anchorId: Long? = null        // 主播id
    @JvmField var primaryColor = -12703716      // 可由 setColors 覆盖
    @JvmField var secondaryColor = -12899817    // 可由 setColors 覆盖
    /**
     * getFeedbackNodes, collectFeedbackNodes and hasMultipleNodes all clear and refill this single
     * instance, so a list returned earlier changes under its holder on the next call.
     */
    @JvmField val feedbackNodes = ArrayList<FinishEncourageNode>() // 共享的节点列表, 每次调用时重新填充

    /**
     * True only when the request status has reached 2, the match flag is set and the local AB
     * setting still matches; a status of 0 or 1 always gives false.
     */
    @JvmStatic fun isFinishEncourageAbMatched(): Boolean {
        return lopAbStatus == 2 && lopAbMatched && AnchorFinishEncourageABSetting.isMatch()
    }

    /**
     * Same three-part gate as isFinishEncourageAbMatched, applied to the live journey V2
     * experiment.
     */
    @JvmStatic fun isLiveJourneyV2AbEnabled(): Boolean {
        return liveJourneyAbStatus == 2 && liveJourneyV2AbEnabled && AnchorFinishEncourageV2ABSetting.isEnable()
    }

    /**
     * Returns null when the achievement, its task list or the picked task is null or the list is
     * empty; otherwise returns the progress of the task Cs.findFirst gives back, truncated toward
     * zero by toInt, so 4.9 becomes 4.
     */
    @JvmStatic fun getAchievementProgress(achievement: FinishEncourageLiveAchievement?): Int? {
        val tasks = achievement?.taskList ?: return null
        if (tasks.isEmpty()) return null
        val task = Cs.findFirst(achievement.taskList) ?: return null
        return task.progress.toInt()
    }

    /**
     * Builds the payload for events driven by one AnchorFinishEncourageData. Each has_* flag is 1
     * or 0 depending on whether the info object is present, and a trigger type is written only
     * when its info exists: "upgrade" when last and current level differ, otherwise "others".
     */
    @JvmStatic fun buildFeedbackJson(data: AnchorFinishEncourageData?): JSONObject {
        val hasLop = data?.lopInfo != null
        val hasLiveJourney = data?.liveJourneyInfo != null
        val hasAchievement = data?.achievementInfo != null
        val lopTrigger = if (hasLopLevelChanged(data)) "upgrade" else "others"
        val liveJourneyTrigger = if (hasLiveJourneyLevelChanged(data)) "upgrade" else "others"
        val json = JSONObject()
        json.put("anchor_id", anchorId)
        json.put("room_id", roomId)
        json.put("has_lop", if (hasLop) 1 else 0)
        if (hasLop) json.put("lop_trigger_type", lopTrigger)
        json.put("has_live_journey", if (hasLiveJourney) 1 else 0)
        if (hasLiveJourney) {
            json.put("live_journey_trigger_type", liveJourneyTrigger)
            // Example: lastLevel 3 and currentLevel 4 give anchor_level_initial 3,
            // anchor_level_achieved 4 and trigger "upgrade"; a null level leaves its key out.
            json.put("anchor_level_initial", data?.liveJourneyInfo?.upgradeLevelInfo?.lastLevel)
            json.put("anchor_level_achieved", data?.liveJourneyInfo?.upgradeLevelInfo?.currentLevel)
        }
        json.put("has_achievement", if (hasAchievement) 1 else 0)
        return json
    }

    /**
     * Builds the payload for container-based events. The feature codes used throughout are 1 LOP,
     * 2 live journey, 3 decoupling (reported as slr), 4 live goal, 5 gift gallery, 6 ranking and 7
     * achievement, and presence is checked through containsFeedbackType.
     */
    @JvmStatic fun buildContainerJson(containers: List<FinishEncourageContainer>?): JSONObject {
        // content_cnt counts one per strong container plus the size of each weak container's type
        // list. Example: strong, weak with types [1,3], strong gives 1+2+1 = 4; if the weak
        // container had no type list, the total drops to 0 there and ends at 1.
        val contentCnt = if (containers.isNullOrEmpty()) 0 else {
            var total = 0
            for (container in containers) {
                when (container.containsType) {
                    1 -> total += 1
                    // 弱容器缺少类型列表时计数归零
                    2 -> total = container.weakContainer?.type?.let { total + it.size } ?: 0
                }
            }
            total
        }
        val hasLop = containsFeedbackType(1, containers)
        val hasJourney = containsFeedbackType(2, containers)
        val hasAchievement = containsFeedbackType(7, containers)
        val hasSlr = containsFeedbackType(3, containers)
        // A strong container counts when its decoupling received the first gift; a weak one also
        // needs code 3 in its type list. Other containsType values never count.
        val isSlrFirst = containers?.any {
            when (it.containsType) {
                1 -> it.strongerContainer?.decoupling?.recvFirstGift == true
                2 -> it.weakContainer?.type?.contains(3) == true
                        && it.weakContainer?.decoupling?.recvFirstGift == true
                else -> false
            }
        } == true
        val hasGiftGallery = containsFeedbackType(5, containers)
        val hasRanking = containsFeedbackType(6, containers)
        val hasLiveGoal = containsFeedbackType(4, containers)
        val json = JSONObject()
        json.put("content_cnt", contentCnt)
        json.put("anchor_id", anchorId)
        json.put("room_id", roomId)
        if (hasLop) {
            json.put("has_lop", 1)
            // Any container whose LOP node is a level-up makes the trigger "upgrade"; containers
            // with other containsType values are ignored.
            val isLevelUp = containers?.any {
                if (it.containsType == 1) it.strongerContainer?.lop?.isLevelUp == true
                else if (it.containsType == 2) it.weakContainer?.lop?.isLevelUp == true
                else false
            } == true
            json.put("lop_trigger_type", if (isLevelUp) "upgrade" else "others")
        }
        if (hasJourney) {
            json.put("has_live_journey", 1)
            val isLevelUp = containers?.any {
                if (it.containsType == 1) it.strongerContainer?.liveJourney?.isLevelUp == true
                else if (it.containsType == 2) it.weakContainer?.liveJourney?.isLevelUp == true
                else false
            } == true
            json.put("live_journey_trigger_type", if (isLevelUp) "upgrade" else "others")
        }
        if (hasAchievement) json.put("has_achievement", 1)
        if (hasRanking) {
            json.put("has_ranking", 1)
            // Takes the rankType of the first container, in list order, that has a ranking. A
            // strong container must also declare type 6, while a weak one only needs the ranking
            // object. No match gives null, which getRankTriggerType maps to "".
            val rankType = containers?.let {
                var rt: Int? = null
                for (container in it) {
                    if (container.containsType == 1) {
                        val stronger = container.strongerContainer
                        if (stronger?.type == 6 && stronger.ranking != null) {
                            rt = stronger.ranking?.rankType; break
                        }
                    } else if (container.containsType == 2) {
                        val weak = container.weakContainer
                        if (weak?.ranking != null) {
                            rt = weak.ranking?.rankType; break
                        }
                    }
                }
                rt
            }
            json.put("ranking_trigger_type", getRankTriggerType(rankType))
        }
        // The slr, slr-first, gift gallery and live goal keys are written only when true, so an
        // absent key means 0 here, unlike buildFeedbackJson, which writes explicit zeros.
        if (hasSlr) json.put("has_slr", 1)
        if (isSlrFirst) json.put("is_slr_first", 1)
        if (hasGiftGallery) json.put("has_gift_gallery", 1)
        if (hasLiveGoal) json.put("has_live_goal", 1)
        return json
    }

    /**
     * Orders single-data nodes so that level-ups lead: changed LOP, changed journey, achievement,
     * then unchanged LOP and unchanged journey. Each info object lands in exactly one slot because
     * its two conditions are complementary. Example: unchanged LOP, upgraded journey and an
     * achievement give LIVE_JOURNEY, ACHIEVEMENT, LOP. Null data returns the cleared shared list.
     */
    @JvmStatic fun getFeedbackNodes(data: AnchorFinishEncourageData?): ArrayList<FinishEncourageNode> {
        val nodes = feedbackNodes
        nodes.clear()
        if (data != null) {
            val hasLevelUp = hasLopLevelChanged(data)
            val hasJourneyLevelUp = hasLiveJourneyLevelChanged(data)
            if (data.lopInfo != null && hasLevelUp) nodes.add(FinishEncourageNode.LOP)
            if (data.liveJourneyInfo != null && hasJourneyLevelUp) nodes.add(FinishEncourageNode.LIVE_JOURNEY)
            if (data.achievementInfo != null) nodes.add(FinishEncourageNode.ACHIEVEMENT)
            if (data.lopInfo != null && !hasLevelUp) nodes.add(FinishEncourageNode.LOP)
            if (data.liveJourneyInfo != null && !hasJourneyLevelUp) nodes.add(FinishEncourageNode.LIVE_JOURNEY)
        }
        return nodes
    }

    /**
     * Maps each container to STRONG_CONTAINER or WEAK_CONTAINER in list order, skipping other
     * containsType values, and writes into the same shared list as getFeedbackNodes.
     */
    @JvmStatic fun collectFeedbackNodes(containers: List<FinishEncourageContainer>?): ArrayList<FinishEncourageNode> {
        feedbackNodes.clear()
        containers?.forEach {
            when (it.containsType) {
                1 -> feedbackNodes.add(FinishEncourageNode.STRONG_CONTAINER)
                2 -> feedbackNodes.add(FinishEncourageNode.WEAK_CONTAINER)
            }
        }
        return feedbackNodes
    }

    /**
     * Null and any unlisted code, including 0, map to an empty string, which callers still write
     * as the trigger value.
     */
    @JvmStatic fun getRankTriggerType(rankType: Int?): String {
        return when (rankType) {
            2 -> "hour"
            3 -> "weekly"
            9 -> "daily"
            19 -> "league"
            else -> ""
        }
    }

    /**
     * Refills the shared feedbackNodes as a side effect, replacing whatever a caller got from an
     * earlier node call. Returns true only for two or more nodes, e.g. an upgraded LOP plus an
     * achievement.
     */
    @JvmStatic fun hasMultipleNodes(data: AnchorFinishEncourageData?): Boolean {
        return data != null && getFeedbackNodes(data).size > 1
    }

    /**
     * Returns false when there is no upgrade info. Otherwise it returns true when lastLevel
     * differs from currentLevel, so 3 to 4 is true and 4 to 4 is false.
     */
    @JvmStatic fun hasLiveJourneyLevelChanged(data: AnchorFinishEncourageData?): Boolean {
        val liveJourneyUpgradeInfo = data?.liveJourneyInfo?.upgradeLevelInfo
        if (liveJourneyUpgradeInfo == null) return false
        return liveJourneyUpgradeInfo.lastLevel != data?.liveJourneyInfo?.upgradeLevelInfo?.currentLevel
    }

    /**
     * Same rule as hasLiveJourneyLevelChanged, applied to lopInfo.
     */
    @JvmStatic fun hasLopLevelChanged(data: AnchorFinishEncourageData?): Boolean {
        val lopUpgradeInfo = data?.lopInfo?.upgradeLevelInfo
        if (lopUpgradeInfo == null) return false
        return lopUpgradeInfo.lastLevel != data?.lopInfo?.upgradeLevelInfo?.currentLevel
    }

    /**
     * While lopAbStatus is 1, a second call returns at once, so requests are not doubled. If the
     * AB setting does not match, nothing is sent and the status keeps its prior value.
     */
    @JvmStatic fun requestFinishEncourage(liveRoomId: Long) {
        if (lopAbStatus == 1) return
        if (!AnchorFinishEncourageABSetting.isMatch()) return
        val ab = AnchorFinishEncourageABSetting.getValue()
        // Set before subscribing so that a call arriving during the request is stopped by the
        // guard above. This method only ever writes 1, while isFinishEncourageAbMatched needs 2.
        lopAbStatus = 1
        // The API call is subscribed on the IO scheduler, and its result or error is delivered on
        // the main scheduler to the two handler objects.
        ServiceLocator.get(BroadcastRoomApi::class.java)
            .getFinishEncourage(liveRoomId, true, ab)
            .subscribeOn(IoScheduler.get())
            .observeOn(MainScheduler.get())
            .subscribe(AnchorFinishEncourageCallback, EndIncentiveQueryErrorHandler)
    }

    /**
     * Logs the click with the single-data payload plus action_type; reportContainerFeedbackClick
     * is the container-list counterpart under the same event name.
     */
    @JvmStatic fun reportFeedbackClick(data: AnchorFinishEncourageData?, eventType: String) {
        val event = LiveEventFactory.createEvent("livesdk_positive_feedback_click")
        event.putOrgJsonObject(buildFeedbackJson(data))
        event.putValue(eventType, "action_type")
        event.eventLogger()
    }

    @JvmStatic fun reportContainerFeedbackClick(eventType: String, containers: List<FinishEncourageContainer>?) {
        val event = LiveEventFactory.createEvent("livesdk_positive_feedback_click")
        event.putOrgJsonObject(buildContainerJson(containers))
        event.putValue(eventType, "action_type")
        event.eventLogger()
    }

    /**
     * Picks the achievement animation file, with isMini choosing the mini variant. Type 1:
     * progress from 1 up to below 5 gives the first-diamond file and 5 or more gives the diamonds
     * file, so 3.0 gives first and 7.0 gives diamonds. Type 5: progress of 2 or more gives the
     * duration file and 1 up to below 2 gives the first-duration file. Every other case, including
     * a null task or progress below 1, falls back to the first-diamond file.
     */
    @JvmStatic fun getAchievementZipName(achievement: FinishEncourageLiveAchievement?, isMini: Boolean): String {
        val task = achievement?.taskList?.let { Cs.findFirst(it) }
        return when (achievement?.achievementType) {
            1 -> if (task != null && task.progress >= 1.0 && task.progress < 5.0)
                if (isMini) "ttlive_finish_encourage_ach_minidiamondsfirst.zip" else "ttlive_finish_encourage_ach_diamondfirst.zip"
                else if ((task?.progress ?: 0.0) >= 5.0)
                    if (isMini) "ttlive_finish_encourage_ach_minidiamonds.zip" else "ttlive_finish_encourage_ach_diamonds.zip"
                else if (isMini) "ttlive_finish_encourage_ach_minidiamondsfirst.zip" else "ttlive_finish_encourage_ach_diamondfirst.zip"
            5 -> if (task != null && task.progress >= 2.0)
                if (isMini) "ttlive_finish_encourage_ach_miniduration.zip" else "ttlive_finish_encourage_ach_duration.zip"
                else if (task != null && task.progress >= 1.0 && task.progress < 2.0)
                    if (isMini) "ttlive_finish_encourage_ach_minidurationfirst.zip" else "ttlive_finish_encourage_ach_durationfirst.zip"
                else if (isMini) "ttlive_finish_encourage_ach_minidiamondsfirst.zip" else "ttlive_finish_encourage_ach_diamondfirst.zip"
            else -> if (isMini) "ttlive_finish_encourage_ach_minidiamondsfirst.zip" else "ttlive_finish_encourage_ach_diamondfirst.zip"
        }
    }

    /**
     * Strong containers are checked field by field against the code. Weak containers are checked
     * only by whether their type list contains the code, even if the matching object is null.
     * Unknown codes, other containsType values and a null list give false.
     */
    @JvmStatic fun containsFeedbackType(type: Int, containers: List<FinishEncourageContainer>?): Boolean {
        return containers?.any {
            when (it.containsType) {
                1 -> when (type) {
                    1 -> it.strongerContainer?.lop != null
                    2 -> it.strongerContainer?.liveJourney != null
                    6 -> it.strongerContainer?.ranking != null
                    5 -> it.strongerContainer?.giftGallery != null
                    3 -> it.strongerContainer?.decoupling != null
                    7 -> it.strongerContainer?.liveAchievement != null
                    4 -> it.strongerContainer?.liveGoal != null
                    else -> false
                }
                2 -> it.weakContainer?.type?.contains(type) == true
                else -> false
            }
        } == true
    }

    /**
     * Colors change only when both values are present and not both zero: (0, 5) is applied, while
     * (0, 0) or any null is ignored and the previous colors stay.
     */
    @JvmStatic fun setColors(bgGradientStart: Int?, bgGradientEnd: Int?) {
        if (bgGradientStart != null && bgGradientEnd != null && (bgGradientStart != 0 || bgGradientEnd != 0)) {
            this.primaryColor = bgGradientStart
            this.secondaryColor = bgGradientEnd
        }
    }

    // ==================== 成就页埋点 ====================

    @JvmStatic fun reportAchievementShow(data: AnchorFinishEncourageData?, eventType: String, index: Int) {
        // Builds its fields directly instead of using buildFeedbackJson; node_type and node_value
        // come straight from achievementInfo.
        val event = LiveEventFactory.createEvent("livesdk_achievement_positive_feedback_show")
        event.putValue(anchorId, "anchor_id")
        event.putValue(roomId, "room_id")
        event.putValue(eventType, "action_type")
        event.putValue(data?.achievementInfo?.achievementType, "node_type")
        event.putValue(data?.achievementInfo?.value, "node_value")
        event.putValue(index, "index")
        event.eventLogger()
    }

    // ==================== 正反馈播放页埋点 ====================

    @JvmStatic fun reportFeedbackPagePlay(data: AnchorFinishEncourageData?, duration: Long, isGifSuccess: Int) {
        // Adds duration and has_succeed on top of the single-data payload, and isGifSuccess is
        // passed through as given.
        val event = LiveEventFactory.createEvent("livesdk_positive_feedback_page_play")
        event.putOrgJsonObject(buildFeedbackJson(data))
        event.putValue(duration, "duration")
        event.putValue(isGifSuccess, "has_succeed")
        event.eventLogger()
    }

    /**
     * Container counterpart of reportFeedbackPagePlay under the same event name, so both payload
     * shapes arrive in one event stream.
     */
    @JvmStatic fun reportContainerPlayPage(isGifSuccess: Int, containers: List<FinishEncourageContainer>?, duration: Long) {
        val event = LiveEventFactory.createEvent("livesdk_positive_feedback_page_play")
        event.putOrgJsonObject(buildContainerJson(containers))
        event.putValue(duration, "duration")
        event.putValue(isGifSuccess, "has_succeed")
        event.eventLogger()
    }

    // ==================== Live Journey 展示埋点 ====================

    @JvmStatic fun reportLiveJourneyShow(data: AnchorFinishEncourageData?, eventType: String, index: Int) {
        // Task ids are joined with underscores in list order, so ids a, b, c give "a_b_c"; a
        // missing or empty task list leaves an empty string.
        val levelUpType = if (hasLiveJourneyLevelChanged(data)) "upgrade" else "others"
        var taskIds = ""
        data?.liveJourneyInfo?.taskList?.forEachIndexed { i, task ->
            taskIds = if (i == 0) task.taskIdStr else "${taskIds}_${task.taskIdStr}"
        }
        val event = LiveEventFactory.createEvent("livesdk_livejourney_positive_feedback_show")
        event.putValue(anchorId, "anchor_id")
        event.putValue(roomId, "room_id")
        event.putValue(eventType, "action_type")
        event.putValue(levelUpType, "live_journey_trigger_type")
        event.putValue(data?.liveJourneyInfo?.upgradeLevelInfo?.lastLevel, "anchor_level_initial")
        event.putValue(data?.liveJourneyInfo?.upgradeLevelInfo?.currentLevel, "anchor_level_achieved")
        event.putValue(taskIds, "task_id")
        event.putValue(index, "index")
        event.eventLogger()
    }

    // ==================== LOP 展示埋点 ====================

    @JvmStatic fun reportLopShow(data: AnchorFinishEncourageData?, eventType: String, index: Int) {
        // Same as reportLiveJourneyShow but for LOP, and without the level fields.
        val levelUpType = if (hasLopLevelChanged(data)) "upgrade" else "others"
        var taskIds = ""
        data?.lopInfo?.taskList?.forEachIndexed { i, task ->
            taskIds = if (i == 0) task.taskIdStr else "${taskIds}_${task.taskIdStr}"
        }
        val event = LiveEventFactory.createEvent("livesdk_lop_positive_feedback_show")
        event.putValue(anchorId, "anchor_id")
        event.putValue(roomId, "room_id")
        event.putValue(eventType, "action_type")
        event.putValue(levelUpType, "lop_trigger_type")
        event.putValue(taskIds, "task_id")
        event.putValue(index, "index")
        event.eventLogger()
    }

    // ==================== GIF 播放结束埋点 ====================

    @JvmStatic fun reportGifFinish(designDuration: Long, realDuration: Long, feedbackType: String, startType: String) {
        // Here the caller supplies feedback_type and start_type, whereas the node and container
        // variants fix start_type to "auto".
        val event = LiveEventFactory.createEvent("livesdk_positive_feedback_gif_finish")
        event.putValue(anchorId, "anchor_id")
        event.putValue(roomId, "room_id")
        event.putValue(feedbackType, "feedback_type")
        event.putValue(startType, "start_type")
        event.putValue(designDuration, "design_duration")
        event.putValue(realDuration, "real_duration")
        event.eventLogger()
    }

    /**
     * feedback_type comes from the runtime class of node, and an unknown class or null gives ""
     * with no extra fields. Each known type adds only its own fields: trigger types for LOP,
     * journey and ranking, is_slr_first only when the first gift was received, and the achievement
     * type with its truncated progress.
     */
    @JvmStatic fun reportGifFinishForNode(node: Any?, realDuration: Long, endType: String, pagePos: Int, contentPos: Int) {
        val event = LiveEventFactory.createEvent("livesdk_positive_feedback_gif_finish")
        event.putValue(anchorId, "anchor_id")
        event.putValue(roomId, "room_id")
        event.putValue(when (node) {
            is FinishEncourageLOP -> "lop"
            is FinishEncourageLiveJourney -> "live_journey"
            is FinishEncourageRanking -> "ranking"
            is FinishEncourageLiveAchievement -> "achievement"
            is FinishEncourageDecoupling -> "slr"
            is FinishEncourageLiveGoal -> "live_goal"
            is FinishEncourageGiftGallery -> "gift_gallery"
            else -> ""
        }, "feedback_type")
        event.putValue("auto", "start_type")
        event.putValue(endType, "end_type")
        event.putValue(pagePos, "page_pos")
        event.putValue(contentPos, "content_pos")
        event.putValue(realDuration, "real_duration")
        if (node is FinishEncourageLOP) {
            event.putValue(if (node.isLevelUp) "upgrade" else "others", "lop_trigger_type")
        }
        if (node is FinishEncourageLiveJourney) {
            event.putValue(if (node.isLevelUp) "upgrade" else "others", "live_journey_trigger_type")
        }
        if (node is FinishEncourageRanking) {
            event.putValue(getRankTriggerType(node.rankType), "ranking_trigger_type")
        }
        if (node is FinishEncourageDecoupling && node.recvFirstGift) {
            event.putValue(1, "is_slr_first")
        }
        if (node is FinishEncourageLiveAchievement) {
            event.putValue(node.achievementType, "achievement_node_type")
            event.putValue(getAchievementProgress(node), "achievement_node_value")
        }
        event.eventLogger()
    }

    /**
     * Every flag is gated by containType, so only the requested feature's fields are added even if
     * the container holds others. The codes match containsFeedbackType.
     */
    @JvmStatic fun reportGifFinishForContainer(container: FinishEncourageContainer?, containType: Int?, realDuration: Long,
                                               endType: String, pagePos: Int, contentPos: Int) {
        val strongerContainer = container?.strongerContainer
        val weakContainer = container?.weakContainer
        val hasContainType = containType == 1 && (strongerContainer?.lop != null || weakContainer?.lop != null)
        val isLevelUp = containType == 1 && (strongerContainer?.lop?.isLevelUp == true || weakContainer?.lop?.isLevelUp == true)
        val hasJourneyContainType = containType == 2 && (strongerContainer?.liveJourney != null || weakContainer?.liveJourney != null)
        val isJourneyLevelUp = containType == 2 && (strongerContainer?.liveJourney?.isLevelUp == true || weakContainer?.liveJourney?.isLevelUp == true)
        // The slr flag reads only the stronger container's decoupling.
        val hasSlr = containType == 3 && strongerContainer?.decoupling?.recvFirstGift == true
        val hasRanking = containType == 6 && (strongerContainer?.ranking != null || weakContainer?.ranking != null)
        val hasAchievement = containType == 7 && (strongerContainer?.liveAchievement != null || weakContainer?.liveAchievement != null)
        // rankType reads only the stronger container, so a ranking held only by the weak container
        // is reported with an empty trigger type.
        val rankType = if (containType == 6) strongerContainer?.ranking?.rankType else null
        val event = LiveEventFactory.createEvent("livesdk_positive_feedback_gif_finish")
        event.putValue(anchorId, "anchor_id")
        event.putValue(roomId, "room_id")
        event.putValue(when (containType) {
            1 -> "lop"
            2 -> "live_journey"
            3 -> "slr"
            4 -> "live_goal"
            5 -> "gift_gallery"
            6 -> "ranking"
            7 -> "achievement"
            else -> ""
        }, "feedback_type")
        event.putValue("auto", "start_type")
        event.putValue(endType, "end_type")
        event.putValue(pagePos, "page_pos")
        event.putValue(contentPos, "content_pos")
        event.putValue(realDuration, "real_duration")
        if (hasContainType) {
            event.putValue(if (isLevelUp) "upgrade" else "others", "lop_trigger_type")
        }
        if (hasJourneyContainType) {
            event.putValue(if (isJourneyLevelUp) "upgrade" else "others", "live_journey_trigger_type")
        }
        if (hasSlr) {
            event.putValue(1, "is_slr_first")
        }
        if (hasRanking) {
            event.putValue(getRankTriggerType(rankType), "ranking_trigger_type")
        }
        if (hasAchievement && container != null) {
            // The stronger container's achievement type wins; the weak one is used only when the
            // stronger has none or its type is null.
            val achNodeType = container.strongerContainer?.liveAchievement?.achievementType
                ?: container.weakContainer?.liveAchievement?.achievementType
            if (achNodeType != null) {
                event.putValue(achNodeType, "achievement_node_type")
            }
            val strongAch = container.strongerContainer?.liveAchievement
            // Progress comes from the stronger achievement when its task list is non-empty,
            // otherwise from the weak one; a null result leaves achievement_node_value out.
            val achProgress = if (strongAch?.taskList?.isNotEmpty() == true) getAchievementProgress(strongAch)
            else {
                val weakAch = container.weakContainer?.liveAchievement
                if (weakAch?.taskList?.isNotEmpty() == true) getAchievementProgress(weakAch) else null
            }
            if (achProgress != null) {
                event.putValue(achProgress, "achievement_node_value")
            }
        }
        event.eventLogger()
    }
}
