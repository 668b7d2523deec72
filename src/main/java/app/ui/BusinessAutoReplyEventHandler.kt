/*
 * Handles message-list events for a BusinessAutoReplyLocalAssem and is called as a one-argument
 * function. When a message of type 7 reaches status 1, the controller's reply sources build
 * candidate auto replies, which are cached in repliesByUuid under the message uuid if a boolean
 * setting is on. At status 2 the latency start time is recorded, and the cached replies for that
 * uuid become fake messages that are inserted into the conversation and tracked. Batch and single
 * message events pass the received messages, the cached map and the current message list to the
 * latency reporter, and update events launch a content check against the cached map. Because
 * repliesByUuid is the shared state, replies cached here appear only if status 1 is handled before
 * status 2.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.b2c.autoreply.BusinessAutoReplyLocalAssem
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService
import com.ss.android.ugc.aweme.im.service.analytics.IIMMessageAnalytics
import java.util.Collections
import kotlin.jvm.internal.AwS572S0100000_10

/**
 * The receiver is cast to BusinessAutoReplyLocalAssem on every call, so binding any other object
 * fails at invoke time with a ClassCastException.
 */
class BusinessAutoReplyEventHandler(
    receiver: Any
) : FunctionReferenceBase(
    1, receiver,
    BusinessAutoReplyLocalAssem::class.java,
    "reportBusinessReceiveMsgPerformance",
    "reportBusinessReceiveMsgPerformance(Lcom/ss/android/ugc/aweme/im/messagelist/api/data/MessageEvent;)V",
    0
), Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        // The unchecked cast throws for inputs that are not a NoDataEvent, and events matching
        // none of the branches below are ignored.
        val event = input as NoDataEvent
        val self = receiver as BusinessAutoReplyLocalAssem

        when (event) {
            is OnSendMessageEvent -> {
                val tracer = event.tracer
                // Nothing happens without a tracer or a status, and statuses other than 1 and 2
                // fall through both branches.
                if (tracer == null || tracer.msgStatus == null) return
                when (tracer.msgStatus) {
                    1 -> {
                        val controller = self.autoReplyController()
                        // Replies are built only when a controller exists, the message type is 7
                        // and at least one of the two reply lists has entries.
                        if (controller != null &&
                            tracer.msgType == 7 &&
                            (controller.suggestedQuestions.isNotEmpty() ||
                                    controller.keywordReplies.isNotEmpty())
                        ) {
                            try {
                                // Sources are tried in order, and the first one that yields a
                                // non-null list while the setting is on wins through the break;
                                // sources of any other type are skipped.
                                for (source in controller.replySources) {
                                    val result = when (source) {
                                        is SuggestedQuestionAutoReply -> {
                                            SuggestedQuestionAutoReply.buildAutoReplies(
                                                tracer,
                                                controller.suggestedQuestions
                                            )
                                        }

                                        is KeywordReplyMapper -> {
                                            KeywordReplyMapper.buildAutoReplies(
                                                tracer,
                                                controller.keywordReplies
                                            )
                                        }

                                        else -> continue
                                    }
                                    // The setting is read after building, so with it off every
                                    // source still builds replies but nothing is cached.
                                    if (result != null &&
                                        SettingsManager2.getPrimaryProvider()
                                            .getBooleanValue(
                                                31744,
                                                "tt_im_enable_b2c_auto_reply_optimization",
                                                false,
                                                false
                                            )
                                    ) {
                                        controller.repliesByUuid.put(tracer.uuid, result)
                                        break
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }

                    2 -> {
                        val reporter = AutoReplyLatencyReporter.INSTANCE
                        // The start time is stored before the controller and type checks, so it is
                        // recorded for every status-2 message, not only those that get replies.
                        reporter.latencyStartMap.put(tracer.uuid, SystemClock.uptimeMillis())

                        val controller = self.autoReplyController() ?: return
                        try {
                            if (tracer.msgType != 7) return
                            val replies = controller.repliesByUuid.get(tracer.uuid)
                            if (replies != null && ConversationIdUtils.hasItems(replies)) {
                                // One builder is made per cached reply, each of message type 33,
                                // carrying the reply as extra and the session info as extension;
                                // for example, two cached replies give two builders sent in one
                                // update call.
                                val builders = replies.map { extra ->
                                    FakeMsgBuilder().apply {
                                        setMessageType(33)
                                        setExtra(extra)
                                        putExtension(controller.sessionInfo)
                                    }
                                }
                                val svc = pluggableSpiForReal(
                                    FakeMsgOperatorService::class.java
                                )
                                // A missing service or a null result list means no message is
                                // tracked.
                                val results = svc?.updateFakeMessages(
                                    null,
                                    controller.sessionInfo.conversationId,
                                    controller.sessionInfo.uuid,
                                    builders
                                )
                                if (results != null) {
                                    val msgList = results.map {
                                        it.getResultMessage()
                                    }
                                    if (msgList.isNotEmpty()) {
                                        // Every resulting message is tracked through the message
                                        // analytics service when one is available.
                                        msgList.forEach { msg ->
                                            val analytics: IIMMessageAnalytics? = MessageAnalyticsProvider.get()
                                            analytics?.trackMessage(
                                                msg,
                                                0,
                                                ContactUtilsImpl(),
                                                ServiceLocator15.getInstance().awaitReady()
                                            )
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            is BatchMessageEvent -> {
                val uuids = event.messages.map { it.uuid }
                val messages = event.messages
                val controller = self.autoReplyController()
                val repliesMap = controller?.repliesByUuid
                // Without the message list ability the latency check gets an empty ordered list,
                // and the map is null when there is no controller.
                val ability = self.messageAbilityLazy
                    .value as MessagePowerListAbility?
                val orderedList = ability?.messages ?: emptyList()
                val messageId = AwS572S0100000_10(self, 316)
                val launcher = AutoReplyLatencyReporter.INSTANCE
                launcher.launchLatencyCheck(
                    messages, repliesMap, orderedList, messageId
                )
            }

            is SingleMessageEvent -> {
                val message = event.message
                val controller = self.autoReplyController()
                val repliesMap = controller?.repliesByUuid
                val ability = self.messageAbilityLazy
                    .value as MessagePowerListAbility?
                val orderedList = ability?.messages ?: emptyList()
                val messageId = AwS572S0100000_10(self, 317)
                val launcher = AutoReplyLatencyReporter.INSTANCE
                // This follows the same path as the batch branch, with the single message wrapped
                // in a one-element list and a different tag for the callback object.
                launcher.launchLatencyCheck(
                    Collections.singletonList(message),
                    repliesMap,
                    orderedList,
                    messageId
                )
            }

            is OnUpdateMessageEvent -> {
                val uuids = event.messages.map { it.uuid }
                uuids.toString()
                val last = ListUtils17.lastItem(event.messages)
                last?.content
                val messages = event.messages
                val controller = self.autoReplyController()
                val repliesMap = controller?.repliesByUuid
                val failReload = AwS572S0100000_10(self, 318)
                // The content check runs only when there are updated messages and at least one
                // cached reply.
                if (messages.isEmpty() ||
                    repliesMap == null ||
                    repliesMap.isEmpty()
                ) return
                val dispatcher = CoroutineDispatchers.defaultDispatcher
                val scope = CoroutineScopeFactory2.create(dispatcher)
                // The check is launched on a new scope built over the default dispatcher.
                CoroutineLauncher6.launch(
                    scope, null, null,
                    MsgContentCheckCoroutine(messages, repliesMap, failReload, null),
                    3
                )
            }
        }
    }
}
