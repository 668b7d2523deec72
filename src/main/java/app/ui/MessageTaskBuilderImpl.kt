/*
 * Fills a MessageTask through fluent setters, each writing one task field and returning the
 * builder, then hands it off from send or consume. Both merge analytics into the task's
 * attributes, start its metrics and apply customization. They then pick one route: dispatch to the
 * send pipeline when its switch is on, enqueue on the conversation info unless sendDirectly is
 * set, or push each message from getMessages straight to the repository. consume also carries a
 * listener along each route.
 */
package app.ui

import android.util.SparseArray
import com.bytedance.im.core.proto.ReferenceInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMSendMsgUxAnalytics
import kotlin.jvm.internal.AwS422S0200000_28
import kotlin.jvm.internal.AwS555S0100000_28
import kotlin.jvm.internal.AwS624S0100000_28
import kotlin.jvm.internal.AwS643S0100000_14
import okio.ByteString

class MessageTaskBuilderImpl(x: ConversationInfo2, oy: ImMessageRepository, k: ConversationStore2) : MessageBuilder {

    val task: MessageTask
    val sessionInfo: ConversationStore2

    init {
        this.sessionInfo = k
        // The counter is bumped before use, so the task id is the new value: a counter at 5
        // becomes 6, and the task gets id 6.
        val sequence = MessageTask.nextTaskSequence
        MessageTask.nextTaskSequence = sequence + 1
        val id = MessageTask.nextTaskSequence
        this.task = MessageTask(id, x, oy, k)
    }

    override fun send() {
        injectAnalytics()
        val task = this.task
        task.metrics.begin()
        task.applyCustomization()
        // Checked before sendDirectly, so when the pipeline is on, the sendDirectly flag has no
        // effect here.
        if (SendPipelineSwitch.isSendPipelineEnabled()) {
            task.conversationInfo.dispatch(task, AwS555S0100000_28(task, 38))
            return
        }
        if (!task.sendDirectly) {
            task.conversationInfo.enqueue(task)
            return
        }
        // Direct route: each message gets its own single pipeline call with no callbacks, so
        // nothing reports back to a caller.
        val messages = task.getMessages()
        for (msg in messages) {
            task.messageRepository.onConversationChanged(SinglePipelineParams(ExistingMsgSource(msg), null, Conversation("MessageTask"), false))
        }
    }

    override fun setDeferred(): MessageBuilder {
        this.task.deferred = true
        return this
    }

    override fun setBizSubTag(s: String): MessageBuilder {
        this.task.bizSubTag = s
        return this
    }

    override fun setSendDirectly(z: Boolean): MessageBuilder {
        this.task.sendDirectly = z
        return this
    }

    override fun setExtraData(string: ByteString): MessageBuilder {
        this.task.extraBytes = string
        return this
    }

    override fun setConditionalParams(map: Map<String, String>): MessageBuilder {
        this.task.extraParams = map
        return this
    }

    override fun setContentText(s: String): MessageBuilder {
        // Writes sourceTag, the same field setConversationId sets, so whichever of the two runs
        // last decides it.
        this.task.sourceTag = ImSettingsHelper.getSettingString(s)
        return this
    }

    override fun setSilent(z: Boolean): MessageBuilder {
        // Sets batchSend, which makes MessageTask send all params as one ordered batch instead of
        // one call per param.
        this.task.batchSend = z
        return this
    }

    override fun consume(listener: SendListener?) {
        injectAnalytics()
        val task = this.task
        task.metrics.begin()
        task.applyCustomization()
        if (SendPipelineSwitch.isSendPipelineEnabled()) {
            task.conversationInfo.dispatch(task, AwS422S0200000_28(task, listener, 7))
            return
        } else if (!task.sendDirectly) {
            // Set before enqueueing so it is already on the task when queued; MessageTask reads it
            // through currentListener.
            task.listener = listener
            task.conversationInfo.enqueue(task)
            return
        }
        val msgs = task.getMessages()
        for (msg in msgs) {
            // Unlike send, each message here carries callbacks built from the listener, which may
            // be null.
            task.messageRepository.onConversationChanged(SinglePipelineParams(ExistingMsgSource(msg), SendCallbacks(
                AwS624S0100000_28(listener, 6),
                AwS624S0100000_28(listener, 7),
                AwS643S0100000_14(listener, 1)
            ), Conversation("MessageTask"), false))
        }
    }

    override fun setExtRaw(string: ByteString): MessageBuilder {
        this.task.extensionBytes = string
        return this
    }

    override fun setTrackingId(s: String): MessageBuilder {
        this.task.bizTag = s
        return this
    }

    /**
     * A null content is ignored, and the builder is returned unchanged.
     */
    override fun setContent(content: BaseContent?): MessageBuilder {
        if (content == null) {
            return this
        }
        this.task.contents.add(content)
        return this
    }

    override fun setTemplate(template: BaseTemplate): MessageBuilder {
        this.task.templates.add(template)
        return this
    }

    /**
     * Replaces the attributes array outright; injectAnalytics later writes into this same array,
     * so the caller's SparseArray is changed in place.
     */
    override fun setTags(tags: SparseArray<Any>?): MessageBuilder {
        this.task.attributes = tags
        return this
    }

    override fun setMentions(mentions: List<Attachment>?): MessageBuilder {
        this.task.mentions = mentions
        return this
    }

    override fun setReference(info: ReferenceInfo?): MessageBuilder {
        this.task.referenceInfo = info
        return this
    }

    override fun setExtensionMap(map: Map<String, String>?): MessageBuilder {
        this.task.localExtras = map
        return this
    }

    override fun setConversationId(s: String): MessageBuilder {
        this.task.sourceTag = s
        return this
    }

    fun addContents(value: List<BaseMarker>): MessageBuilder {
        task.contents.addAll(value)
        return this
    }

    fun addMessage(value: ChatMessage4): MessageBuilder {
        task.messages.add(value)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun injectAnalytics() {
        // Copies the map under key 511 of attributes, or starts with an empty map, lets the
        // analytics service enrich it, and merges the result back into attributes. A missing
        // service or a null result leaves attributes untouched.
        try {
            val exited = task.attributes
            val contents = exited?.get(511) as? Map<String, String>
            val common = if (exited == null || contents == null) {
                LinkedHashMap<String, String>()
            } else {
                LinkedHashMap(contents)
            }
            val analytics = pluggableSpiForReal(IIMSendMsgUxAnalytics::class.java)
            val build = analytics?.enrichParams(common)
            if (build == null) {
                return
            }
            val result = LocalCacheHelper.toSparseArray(build)
            // With no attributes yet, the converted result replaces them whole; otherwise each
            // entry is copied in, overwriting equal keys.
            if (task.attributes == null) {
                task.attributes = result
                return
            }
            if (result == null) {
                return
            }
            for (i in 0 until result.size()) {
                task.attributes!!.put(result.keyAt(i), result.valueAt(i))
            }
        } catch (e: Exception) {
            // Failures are only logged, so the send carries on after this step.
            ConfigInitializer.logger().error("TaskBuilder")
        }
    }
}
