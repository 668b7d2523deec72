/*
 * Declares a session contract with three kinds of members. The with* methods and copy return a
 * LinkMicSessionApi, so calls can be chained. The on* callbacks report throwables, results,
 * responses, failures and steps, most of them passing a block that receives the API. flush,
 * configure and the d overloads return nothing.
 */
package app.ui

import com.bytedance.android.live.network.response.BaseResponse
import com.ss.ugc.live.sdk.message.data.IMessage
import kotlin.jvm.internal.AFwS238S0000000_13

interface LinkMicSessionApi {
    companion object

    fun flush()

    fun onThrowable(throwable: Throwable, block: (LinkMicSessionApi) -> Unit)

    fun onResult(code: String, message: String, block: (LinkMicSessionApi) -> Unit)

    fun copy(): LinkMicSessionApi

    fun onResponse(response: BaseResponse<*, *>, block: (LinkMicSessionApi) -> Unit)

    fun withTag(tag: String): LinkMicSessionApi

    fun onMessage(message: IMessage, extra: AFwS238S0000000_13)

    fun withName(name: String): LinkMicSessionApi

    fun withTags(vararg tags: String): LinkMicSessionApi

    fun onFailure(code: String, message: String, throwable: Throwable, block: (LinkMicSessionApi) -> Unit)

    /**
     * The value comes before its key here, unlike the usual key-value order.
     */
    fun withValue(value: Any?, key: String): LinkMicSessionApi

    fun onEvent(name: String, info: EventInfo)

    fun onMessageReceived(message: IMessage)

    fun configure(block: Function1<*, *>)

    fun onStep(name: String, block: (LinkMicSessionApi) -> Unit)

    fun withSession(session: LinkInviteSession): LinkMicSessionApi

    fun withOriginSession(session: LinkInviteSession): LinkMicSessionApi

    fun d()

    fun d(message: String)
}
