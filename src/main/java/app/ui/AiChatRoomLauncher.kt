/*
 * Opens the AI chat room from several entry points and answers bot-id checks. Each launch method
 * hands launchChatRoom a lambda that takes a nullable conversation id and starts the matching chat
 * activity. launchChatRoom wraps that lambda and the context in AiChatLaunchDataCoroutine and
 * launches it as a coroutine on the shared main-thread scope, so the call returns before the
 * activity starts. finishScenesAbove separately walks the navigation scene list and finishes
 * scenes up to the chat room root.
 */
package app.ui

import android.content.Context
import com.bytedance.router.OnActivityResultCallback
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenConsumptionModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.tools.chat.room.scene.AiChatRoomRootScene
import com.ss.android.ugc.tools.data.AIChatPageConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AiChatRoomLauncher : AiChatFeatureHandle {

    override fun launchFromComment(
        activity: Context,
        resultCallback: OnActivityResultCallback,
        aiChatPageConfig: AIChatPageConfig,
    ) {
        AiChatLogger2.info("AiChatRoomLauncher", "launchFromComment;")
        // forEach returns Unit, so the fallback log runs only when medias is null; an empty list
        // logs nothing.
        aiChatPageConfig.payload.medias?.forEach { payload ->
            AiChatLogger2.debug("AiChatRoomLauncher", "mediaPayload -> $payload")
        } ?: run {
            AiChatLogger2.debug("AiChatRoomLauncher", "aiChatPageConfig.payload.medias is null")
        }
        AiChatLogger2.debug("AiChatRoomLauncher", "tracking -> ${aiChatPageConfig.tracking}")
        AiChatLogger2.debug(
            "AiChatRoomLauncher",
            "features -> enableDraft: ${aiChatPageConfig.features.enableDraft}; enableActionBar: ${aiChatPageConfig.features.enableActionBar}"
        )
        // The comment entry passes its fixed source tag and the remaining fixed arguments,
        // together with the caller's config and result callback.
        launchChatRoom(activity) { conversationId ->
            startChatActivityFromComment(
                activity,
                conversationId,
                "handleEnterAiChat",
                resultCallback,
                null,
                false,
                aiChatPageConfig
            )
        }
    }

    /**
     * Compares secUid with the bot id after BotIdConverter.convert; a null or empty converted id
     * returns false even when secUid is also null.
     */
    override fun isAiChatBotPreview(secUid: String?): Boolean {
        return AiChatConfig.getInstance()
            .aiChatBotId
            .let { BotIdConverter.convert(5, it) }
            .let { !it.isNullOrEmpty() && it == secUid }
    }

    override fun launchFromGenConsumption(
        activity: HostActivity,
        model: AIChatGenConsumptionModel,
        genNode: AIChatGenNode,
        enterFrom: String?,
    ) {
        launchChatRoom(activity) { conversationId ->
            startChatActivityFromGenConsumption(
                activity = activity,
                conversationId = conversationId,
                model = model,
                genNode = genNode,
                enterFrom = enterFrom,
            )
        }
    }

    override fun launchFromOuterPush(activity: Context, enterFrom: String?) {
        AiChatLogger2.info("AiChatRoomLauncher", "launchFromOuterPush")
        // A null enterFrom falls back to the fixed outer-push tag.
        val value = enterFrom ?: "visual_poet_outer_push"
        launchChatRoom(activity) { conversationId ->
            startChatActivityFromOuterPush(activity, conversationId, value)
        }
    }

    override fun launchFromGenModel(
        activity: Context,
        model: AIChatGenModel,
        genNode: AIChatGenNode,
        sendEntranceText: String?,
        showVid: String?,
    ) {
        launchChatRoom(activity) { conversationId ->
            startChatActivityFromGenModel(activity, conversationId, model, genNode, showVid, sendEntranceText)
        }
    }

    override fun launchWithParams(
        context: Context,
        conversationId: String?,
        enterFrom: String?,
        sendEntranceText: String?,
        showVid: String?,
    ) {
        // The conversation id from the launch coroutine is ignored; the caller's conversationId,
        // possibly null, is used instead.
        launchChatRoom(context) { _ ->
            startChatActivity(context, conversationId, enterFrom, sendEntranceText, showVid)
        }
    }

    override fun launchFromAlveVex(activity: Context) {
        AiChatLogger2.info("AiChatRoomLauncher", "launchFromAlveVex")
        // Reuses the outer-push starter, but with a fixed inner-push tag instead of a
        // caller-supplied one.
        launchChatRoom(activity) { conversationId ->
            startChatActivityFromOuterPush(activity, conversationId, "visual_poet_inner_push")
        }
    }

    override fun launchFromConsumption(activity: Context, model: AIChatGenConsumptionModel) {
        launchChatRoom(activity) { conversationId ->
            OuterPushSignalHandler.startChatActivityFromConsumption(activity, conversationId, model)
        }
    }

    override fun finishScenesAbove(target: VideoPublishContainerScene) {
        val baseScene = target.getBaseScene()
        val sceneNavigator: NavigationScene? = baseScene?.getSceneNavigator()
        // Iterates the list returned by ListUtils.copyList, not the navigator's sceneList itself;
        // a missing base scene or navigator yields an empty list, and nothing is finished.
        val sceneList: List<Scene> =
            sceneNavigator?.sceneList?.let { ListUtils.copyList(it) } ?: emptyList()
        // 遇到聊天室根场景即停止
        for (scene in sceneList) {
            // Only scenes before the first AiChatRoomRootScene are finished: for [A, B, root, C],
            // A and B finish while root and C stay.
            if (scene is AiChatRoomRootScene) break
            // Scenes without a base scene are skipped without logging.
            scene.getBaseScene()?.let {
                AiChatLogger2.info(
                    "AiChatRoomLauncher",
                    "finish scene: ${scene.javaClass.simpleName}"
                )
                it.finish()
            }
        }
    }

    override fun isAiChatBot(secUid: String?): Boolean {
        // Unlike isAiChatBotPreview, the raw bot id is compared with no conversion; a null or
        // empty id returns false.
        return AiChatConfig.getInstance().aiChatBotId.let {
            !it.isNullOrEmpty() && it == secUid
        }
    }

    private val conversationRepository by ConversationStore3()

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later launches still
     * run; Main means each start block runs on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private fun launchChatRoom(activity: Context, block: (String?) -> Unit) {
        scope.launch(block = AiChatLaunchDataCoroutine(block, activity))
    }
}
