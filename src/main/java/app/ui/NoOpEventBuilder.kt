/*
 * Implements GuestEventSender with no effect, as a stateless singleton that can be shared freely.
 * Fluent methods return the same instance, so call chains written for a real sender still run
 * unchanged. Every other method ignores its arguments. Callbacks passed in are never invoked, so
 * any withExtra or tag calls placed inside those lambdas never execute, and nothing is logged.
 */
package app.ui

import com.bytedance.android.live.network.response.BaseResponse
import com.ss.ugc.live.sdk.message.data.IMessage

/**
 * 空实现
 */
object NoOpEventBuilder : GuestEventSender {

    override fun d(tag: String?) {
    }

    override fun d() {
    }

    override fun release() {
    }

    /**
     * Unlike RevenueEventBuilder, the callback is not run here.
     */
    override fun withCallback(tag: String?, function: ((GuestEventSender) -> Unit)?) {
    }

    override fun withName(name: String?): GuestEventSender = this

    override fun withNames(category: String?, name: String?, function: ((GuestEventSender) -> Unit)?) {
    }

    override fun withTag(tag: String?): GuestEventSender = this

    override fun withBizType(): GuestEventSender = this

    override fun withTags(vararg tag: String): GuestEventSender = this

    override fun withOrigin(controller: LinkRoomController?): GuestEventSender = this

    override fun withSession(controller: LinkRoomController?): GuestEventSender = this

    override fun withExtra(value: Any?, key: String): GuestEventSender = this

    override fun onMessage(message: IMessage?, function: ((GuestEventSender) -> Unit)?) {
    }

    override fun onMessageReceived(message: IMessage?) {
    }

    override fun onResponse(response: BaseResponse<*, *>?, function: ((GuestEventSender) -> Unit)?) {
    }

    override fun onFailure(throwable: Throwable?, function: ((GuestEventSender) -> Unit)?) {
    }

    override fun logError(tag: String?, function: String?, e: Throwable?, action: ((GuestEventSender) -> Unit)?) {
    }

    override fun setCallback(function: (GuestEventSender) -> Unit) {
    }

    /**
     * The function is dropped rather than executed, so trace lambdas passed to this sender have no
     * effect.
     */
    override fun runAsync(category: String?, function: ((GuestEventSender) -> Unit)?) {
    }
}
