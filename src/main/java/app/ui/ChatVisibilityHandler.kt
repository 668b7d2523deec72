package app.ui

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.findSafContextHolder
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.experiment.IMSafDelayedTransitionParam
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatPerfLogger
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager
import kotlin.jvm.internal.AFwS176S0000000_2

class ChatVisibilityHandler(
    private val sessionInfo: SessionInfo,
    private val ability: MessagePowerListAbility,
    private val recyclerView: CommentRecyclerView,
    private val searchAbility: ChatSearchAbilityType,
) : BooleanCallback6 {

    private var pending = false

    private val visibleIds: LazyValue<MutableList<String>> =
        LazyFactory2.lazyOf(AFwS176S0000000_2.`get$arr$`(1114))

    override fun onResult(visible: Boolean) {
        if (!visible) return

        pending = true

        val layoutManager = recyclerView.layoutManager
        val chatLm = layoutManager as? ChatLinearLayoutManager
        val viewHolders: List<RecyclerView.ViewHolder> = chatLm?.getVisibleViewHolders(recyclerView) ?: EmptyList3
        val firstVisiblePosition = chatLm?.getFirstVisibleItemId() ?: -1L

        val logger = pluggableSpiForReal(IIMChatPerfLogger::class.java)
        logger?.logVisibleMessages(
            sessionInfo,
            ability.getMessages(),
            firstVisiblePosition,
            viewHolders,
        )

        val fpsMonitor = MessageListFpsMonitor(sessionInfo, recyclerView)
        fpsMonitor.recyclerView.addOnScrollListener(fpsMonitor)
        val hub = fpsMonitor.hubLazy.value as ListenerHub
        hub.addCallback(fpsMonitor)
        hub.addObserver(fpsMonitor)
        CoroutineLauncher.launch(ScopeFactory.create(DispatcherPool.worker), null, null, FpsMonitorJob(fpsMonitor, null), 3)

        val messages = ability.getMessages()
        val visibleMessageIds = mutableListOf<String>()

        viewHolders.forEach { holder ->
            val i = holder.absoluteAdapterPosition
            val item = ListUtils17.getOrNull(i, messages)
            val chatMsg = item as ChatMessage4? ?: return@forEach
            chatMsg.uuid?.let { uuid ->
                visibleMessageIds.add(uuid)
            }
        }

        visibleIds.value.addAll(visibleMessageIds)
        searchAbility.reportVisibleUuids(visibleMessageIds)

        if ((SafTransitionParams.transitionLazy.value as IMSafDelayedTransitionParam).transitionTimeoutMs <= 0L) return

        // Find the SAF scene host from the context, or else from the fragment hierarchy
        val rvContext = recyclerView.context
        val sceneHost: SceneHost5? = findSafContextHolder(rvContext)?.getSceneHost()
            ?: run {
                val directActivity = getActivityFromContext(rvContext)
                if (directActivity != null) {
                    val activityIsSafUnconditional = directActivity is SafActivity
                    val safEnabled = if (SafSwitchUtils.isSafAlwaysOn()) activityIsSafUnconditional
                                     else (activityIsSafUnconditional && (directActivity as SafActivity).enableSAF)
                    if (!safEnabled) return@run null
                }

                val fragment = getFragmentFromView(recyclerView) ?: return@run null
                val activity = fragment.context?.let { getActivityFromContext(it) }
                val fragActivityIsSaf = activity is SafActivity
                val fragSafOk = if (SafSwitchUtils.isSafAlwaysOn()) fragActivityIsSaf
                                else (fragActivityIsSaf && (activity as SafActivity).enableSAF)
                if (!fragSafOk) return@run null

                generateSequence(fragment as Fragment?) { it.parentFragment }
                    .filterIsInstance<SceneHost5>()
                    .firstOrNull()
            }

        sceneHost?.let { host ->
            SceneTransitionUtils.delayTransition(host)
        }
    }
}
