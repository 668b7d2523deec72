/*
 * Collects the fields of one event and writes them as a single RevenueInteraction log line. The
 * withX methods mutate the builder and return it, so calls can be chained. The other methods set
 * the event type, and often the name, run an optional callback that can add more fields, and then
 * log buildMessage at debug, info or error level. Nothing is cleared after a log, so reusing an
 * instance carries its tags and params into every later line.
 */
package app.ui

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.ss.ugc.live.sdk.message.data.IMessage

/**
 * 收集埋点字段并输出 RevenueInteraction 日志
 */
class RevenueEventBuilder(
    private var eventType: String? = null,
    private var category: String? = null
) : GuestEventSender {

    private var name: String? = null
    /**
     * Entries are stored as "key=value", or as the bare key when the value is null, and are kept
     * in insertion order.
     */
    private val params = arrayListOf<String>()
    private val tags = arrayListOf<String>()

    override fun d(tag: String?) {
        // The tag becomes both eventType and name, and the line is logged at debug level through
        // withCallback.
        withCallback(tag ,null)
    }

    override fun d() {
        Logger.debug("RevenueInteraction", buildMessage())
    }

    override fun release() {
        Logger.info("RevenueInteraction", buildMessage())
    }

    override fun withCallback(tag: String?, function: ((GuestEventSender) -> Unit)?) {
        // Setting the fields before invoking the callback lets the callback override them and add
        // extras before d() logs.
        this.eventType = tag
        this.name = tag
        function?.invoke(this)
        this.d()
    }

    override fun withName(name: String?): GuestEventSender {
        this.name = name
        return this
    }

    override fun withNames(category: String?, name: String?, function: ((GuestEventSender) -> Unit)?) {
        this.eventType = category
        this.name = name
        function?.invoke(this)
        // Unlike withCallback, this logs at info level.
        Logger.info("RevenueInteraction", buildMessage())
    }

    override fun withTag(tag: String?): GuestEventSender {
        // This sets category, the prefix of the bracketed name, and leaves the tags list
        // unchanged.
        this.category = tag
        return this
    }

    override fun withBizType(): GuestEventSender {
        var biz = LiveInteractServices.getInstance().getBizType()
        // An UNKNOWN biz type falls back to the one derived from the match service's match type.
        if (biz == BizType.UNKNOWN) {
            biz = BizType.toBizType(LiveInteractServices.getLiveMatchService().getMatchType())
        }
        return withExtra(BizType.keyOf(biz), "type")
    }

    override fun withTags(vararg tag: String): GuestEventSender {
        tags.addAll(tag)
        return this
    }

    override fun withOrigin(controller: LinkRoomController?): GuestEventSender {
        controller?.let {
            val sdkLinkedHostList: List<LinkUser> = it.getSdkLinkedHostList()
            // Each host becomes "{uid=…,linkmicId=…},user_type=…"; guests omit the user type.
            val guests = sdkLinkedHostList.map {
                "{uid=${it.userId},linkmicId=${it.linkMicId}}," +
                        "user_type=${it.linkUserType}"
            }
            val sdkLinkedGuestList: List<LinkUser> = it.getSdkLinkedGuestList()
            val presses = sdkLinkedGuestList.map {
                "{uid=${it.userId},linkmicId=${it.linkMicId}}"
            }
            // layoutId is null when the room state is not a LinkMicSessionInfo, which leaves a
            // bare "layout_id" entry.
            val layoutId = (it.getLinkRoomState() as? LinkMicSessionInfo)?.getLayoutId()
            withExtra(layoutId, "layout_id")
                .withExtra(guests, "linked_hosts")
                .withExtra(presses, "linked_guests")
        }
        return this
    }

    override fun withSession(controller: LinkRoomController?): GuestEventSender {
        controller?.let {
            withExtra(it.scene(), "scene")
                .withExtra(it.getLinkRoomStatus(), "linker_mode")
                .withExtra(it.getLinkSessionId(), "channel_id")
                .withExtra(it.getLinkRoomInfo().getGroupChannelId(), "group_channel_id")
        }
        return this
    }

    override fun withExtra(value: Any?, key: String): GuestEventSender = apply {
        // For example, withExtra(5, "x") adds "x=5" and withExtra(null, "x") adds "x".
        params.add(value?.let { "$key=$it" } ?: key)
    }

    override fun onMessage(message: IMessage?, function: ((GuestEventSender) -> Unit)?) {
        // Messages that are not BaseMessage are ignored entirely: no fields change and nothing is
        // logged.
        if (message is BaseMessage) {
            eventType = "network_im"
            withTags("network_im")
                .withExtra(message.messageType, "message_type")
                .withExtra(message.methodName, "method_name")
                .withExtra(message.messageId, "message_id")
            function?.invoke(this)
            Logger.info("RevenueInteraction", buildMessage())
        }
    }

    override fun onMessageReceived(message: IMessage?) {
        onMessage(message, null)
    }

    override fun onResponse(response: BaseResponse<*, *>?, function: ((GuestEventSender) -> Unit)?) {
        eventType = "network_request_success"
        // end_point is added only for a non-empty URL path.
        response?.requestInfo?.url?.path?.let {
            if (it.isNotEmpty()) {
                withExtra(it, "end_point")
            }
        }
        withTags("network")
        function?.invoke(this)
        // log_id is appended after the callback runs, so it always comes after the callback's own
        // extras.
        withExtra(response?.logId, "log_id")
        Logger.info("RevenueInteraction", buildMessage())
    }

    override fun onFailure(throwable: Throwable?, function: ((GuestEventSender) -> Unit)?) {
        eventType = "network_request_fail"
        withTags("network")
        function?.invoke(this)
        Logger.error("RevenueInteraction", buildMessage(), throwable)
    }

    override fun logError(tag: String?, function: String?, e: Throwable?, action: ((GuestEventSender) -> Unit)?) {
        this.eventType = tag
        this.name = function
        action?.invoke(this)
        Logger.error("RevenueInteraction", buildMessage(), e)
    }

    override fun setCallback(function: (GuestEventSender) -> Unit) {
        eventType = "event_tracking"
        withTags("event_tracking")
        function.invoke(this)
        Logger.info("RevenueInteraction", buildMessage())
    }

    override fun runAsync(category: String?, function: ((GuestEventSender) -> Unit)?) {
        // The callback runs immediately on the calling thread, with category used as both
        // eventType and name.
        withNames(category, category, function)
    }

    /**
     * Example: with eventType "network_im", a null category and name, tags ["network_im"] and
     * params ["message_type=1"], the output is "[network_im] [null.null] [network_im] {
     * message_type=1 }"; empty params give "{  }".
     */
    fun buildMessage(): String {
        return buildString {
            if (!eventType.isNullOrEmpty()) {
                append("[$eventType] ")
            }
            append("[$category.$name] ")
            for (tag in tags) {
                append("[$tag] ")
            }
            append("{ ")
            if (params.isNotEmpty()) {
                append(params.joinToString(";"))
            }
            append(" }")
        }
    }
}
