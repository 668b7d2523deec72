/*
 * Decides whether a streak unlock animation can be played for a conversation and, if so, queues
 * it. It fetches unlock info from the streak service, may remap the level onto a fallback
 * milestone table, works out whether the unlock should also prompt a story post, and builds an
 * alpha-video data source. Failures are logged and reported with a code. On success a
 * StreakUnlockAnimCallback is enqueued on the view model's params, carrying the computed flags and
 * the shared needToPostStory holder. Every exit path closes the trace section opened at the start.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StreakStoryFeature
import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMALogApi
import com.ss.android.ugc.aweme.im.service.alphavideo.AmbientDataSourceHelper
import com.ss.android.ugc.aweme.im.service.viewmodel.ChatRoomStreakViewModel

class CheckStreakUnlockAnimContinuation(private val viewModel: ChatRoomStreakViewModel,private val unlockLevel: Int?) {

    suspend fun invoke() {
        TraceSection.begin("ChatRoomStreakViewModel@6295.checkStreakUnlockAnim$1")
        // one-to-one conversation IDs contain ':'
        val conversationType = if (viewModel.conversationId.contains(":", false)) ChatTypeConstants.oneToOneChatType else ChatTypeConstants.groupChatType
        val streakState = StreakStoryFeature.defaultStreakStoryFeature.getStreakState()
        // Kept as 1 or 0 like the other flags below, and turned back into a Boolean when reported
        // or logged.
        val isStoryRelatedExperimentEnable = if (streakState?.isEnabled(conversationType) == true) 1 else 0
        val resInfo = viewModel.streakService.fetchUnlockInfo(unlockLevel, viewModel.conversationId)

        // A null result ends the check with only a log line: nothing is reported and no animation
        // is queued.
        if (resInfo == null) {
            IMALogApi.get()?.log(Log.ERROR, "Streak", "ChatRoomStreakViewModel: checkStreakUnlockAnimInnerV2: res info is null")
            TraceSection.end("ChatRoomStreakViewModel@6295.checkStreakUnlockAnim$1")
            return
        }

        var adjustedResInfo = resInfo
        val useNewLevelMapping = if (StreakLevelMappingExperiment.enabled.value) 1 else 0
        if (useNewLevelMapping != 0) {
            // Fake and real levels are matched against separate lists, each read from both the
            // current and the fallback milestone config.
            val originalLevels = if (adjustedResInfo.isFakeLevel) {
                MilestoneConfigHolder.config.fakeMilestoneLevelArray
            } else {
                MilestoneConfigHolder.config.elementList.map { CollectionHelper.elementOf(it.levelArray) }
            }

            val fallbackLevels = if (adjustedResInfo.isFakeLevel) {
                MilestoneConfigHolder.fallbackConfig.fakeMilestoneLevelArray
            } else {
                MilestoneConfigHolder.fallbackConfig.elementList.map { CollectionHelper.elementOf(it.levelArray) }
            }

            // Remapping only happens when the two lists differ. The level's position in the
            // current list picks the entry at the same position in the fallback list. For example,
            // level 7 in [3, 7, 30] with fallback [5, 10, 30] becomes 10. If the lookup gives
            // null, the original level is kept.
            if (originalLevels != fallbackLevels) {
                val index = originalLevels.indexOf(adjustedResInfo.level)
                val newLevel = CollectionHelper.getOrNull(index, fallbackLevels)
                adjustedResInfo = adjustedResInfo.copy(
                    level = if (newLevel != null) {
                        newLevel
                    } else {
                        adjustedResInfo.level
                    }
                )
            }
        }

        val level = adjustedResInfo.level
        val resIndex = adjustedResInfo.resIndex
        val isMilestoneRes = adjustedResInfo.isMilestoneRes
        val isRestore = adjustedResInfo.isRestore
        val isSuccess = adjustedResInfo.isSuccess
        val configFilePath = adjustedResInfo.configFilePath
        val mp4FilePath = adjustedResInfo.mp4FilePath
        val numDataImgPath = adjustedResInfo.numDataImgPath
        val resDirRelativePath = adjustedResInfo.resDirRelativePath
        val isFakeLevel = adjustedResInfo.isFakeLevel

        // When StreakStoryGate mode is on, the story always counts as not yet posted, so this flag
        // cannot block posting.
        val hasStreakStoryPosted = if (StreakStoryGate.isModeEnabled() || !viewModel.streakService.hasStoryPosted(level, viewModel.conversationId)) 0 else 1
        val isLevelLegal = if (level > 0) 1 else 0
        // The holder itself is handed to the callback, which reads its value when it runs.
        val needToPostStory = BooleanHolder()
        // Posting needs the experiment on, a positive level, no story yet, a milestone resource
        // and not a restore. For example, a restore of milestone level 10 never posts.
        needToPostStory.value = isStoryRelatedExperimentEnable != 0 &&
                isLevelLegal != 0 &&
                hasStreakStoryPosted == 0 &&
                isMilestoneRes &&
                !isRestore

        // In one-to-one chats only, a fake level cannot post unless the feature state exists and
        // its second value is true. Group chats skip this narrowing.
        if (conversationType == ChatTypeConstants.oneToOneChatType) {
            val featureState = StreakStoryFeature.defaultStreakStoryFeature.getStreakState()?.state
            if (featureState != null) {
                if (!featureState.second) {
                    needToPostStory.value = needToPostStory.value && !isFakeLevel
                }
            } else {
                needToPostStory.value = needToPostStory.value && !isFakeLevel
            }
        }

        // This failure is reported with true and code 1. The data-source failure below uses code
        // 2, and the callback's success report uses false and 0.
        if (!isSuccess) {
            IMALogApi.get()?.log(Log.ERROR, "Streak", "ChatRoomStreakViewModel: checkStreakUnlockAnimInnerV2: res info's configFilePath is null")
            StreakUnlockReporter.reportStreakUnlock(
                viewModel.conversationId,
                conversationType,
                true,
                1,
                isStoryRelatedExperimentEnable != 0,
                level,
                hasStreakStoryPosted != 0,
                isMilestoneRes,
                isRestore,
                needToPostStory.value,
                resIndex
            )
            TraceSection.end("ChatRoomStreakViewModel@6295.checkStreakUnlockAnim$1")
        } else {
            val tracer = PerfTracer("PostToStory")

            // Milestone resources are built from the config and mp4 paths. Others are built from
            // the resource directory, with an empty path when it is null.
            val dataSource = if (isMilestoneRes) {
                AmbientDataSourceHelper.fromMilestone(
                    configFilePath,
                    mp4FilePath
                )
            } else {
                AmbientDataSourceHelper.fromResource(resDirRelativePath ?: "", null)
            }

            if (dataSource == null) {
                IMALogApi.get()?.log(Log.ERROR, "Streak", "ChatRoomStreakViewModel: checkStreakUnlockAnimInnerV2: data source is null, resName=$resDirRelativePath")
                StreakUnlockReporter.reportStreakUnlock(
                    viewModel.conversationId,
                    conversationType,
                    true,
                    2,
                    isStoryRelatedExperimentEnable != 0,
                    level,
                    hasStreakStoryPosted != 0,
                    isMilestoneRes,
                    isRestore,
                    needToPostStory.value,
                    resIndex
                )
                TraceSection.end("ChatRoomStreakViewModel@6295.checkStreakUnlockAnim$1")
            } else {
                IMALogApi.get()?.log(Log.ERROR, "Streak", "checkStreakUnlockAnimInnerV2 result=${needToPostStory.value}, hasStreakStoryPosted=${hasStreakStoryPosted != 0}, isStoryRelatedExperimentEnable=${isStoryRelatedExperimentEnable != 0}, isLevelLegal=${isLevelLegal != 0}, isMilestoneRes=$isMilestoneRes, isRestore=$isRestore")
                tracer.stop()
                // numDataImgPath fills the callback's configFilePath slot, which is the file it
                // decodes into the event bitmap.
                viewModel.params.enqueue(
                    StreakUnlockAnimCallback(
                        viewModel,
                        level,
                        resIndex,
                        needToPostStory,
                        tracer,
                        conversationType,
                        isStoryRelatedExperimentEnable != 0,
                        hasStreakStoryPosted != 0,
                        isMilestoneRes,
                        isRestore,
                        numDataImgPath,
                        dataSource,
                        isFakeLevel
                    )
                )
                TraceSection.end("ChatRoomStreakViewModel@6295.checkStreakUnlockAnim$1")
            }
        }
    }
}
