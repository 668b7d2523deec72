/*
 * Declares the live-room and link-mic operations a caller can use: state fields, eligibility and
 * status checks, invite and link-mic requests, and event reporting. Asynchronous work such as
 * fetching the link-mic list, inviting users and requesting link-mic reports back through
 * callbacks rather than return values. The calls that take a LifecycleOwner also need a Context.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom
import kotlin.jvm.internal.AwS563S0100000_1

interface LiveRoomApi {
    val linkMicId: Long
    val linkMicStartTime: Long
    val linkMicWaitTime: Long
    /**
     * roomId is the only nullable field, so callers must handle a missing room.
     */
    val roomId: Long?
    val startTime: Long
    val status: Int

    /**
     * Both ids may be null, so implementations must accept absent ids.
     */
    fun checkInviteEligibility(type: Int, firstId: Long?, secondId: Long?, flag: Boolean): Boolean
    fun clearLinkMic()
    /**
     * Takes two callbacks. One takes no argument, and the other takes a result of unspecified
     * type.
     */
    fun fetchLinkMicList(id: Long, callback: Function0<Unit>, resultCallback: Function1<*, Unit>)
    fun findLinkMic(key: String): SlimRoom.LinkMic?
    fun getAudienceCount(): Int
    fun getInviteStatus(): Int
    fun getLinkMicDuration(time: Long): Long
    fun getLinkMicParams(id: Long?): Map<String, String>
    fun getLiveEventShieldConfirmValue(): Boolean
    /**
     * Success and failure are reported only through onSuccess and onError, not a return value.
     */
    fun inviteLiveEventUser(
        context: Context,
        id: Long,
        userIds: List<Long>,
        lifecycleOwner: LifecycleOwner,
        onSuccess: Function0<Unit>,
        onError: Function0<Unit>
    )

    fun isAnchorOnline(): Boolean
    fun isEventEnabled(event: String): Boolean
    fun isGuestEnabled(): Boolean
    fun isInviteAllowed(): Boolean
    fun isLinkMicActive(): Boolean
    fun isLinkMicEnabled(): Boolean
    fun isLinkMicOpen(): Boolean
    fun isLinkMicPending(): Boolean
    fun isMuted(): Boolean
    fun isShieldEnabled(): Boolean
    fun reportInviteResult(
        type: Int,
        value1: String,
        value2: String,
        value3: String,
        value4: String,
        value5: String
    )

    fun reportLinkMicEvent(
        type: Int,
        value1: String,
        value2: String,
        value3: String,
        value4: String,
        value5: String,
        value6: String,
        value7: String
    )

    fun reportLinkMicRelatedEvent(event: String, params: Map<String, String>)
    fun reportPageEvent(type: Int, value1: String, value2: String, value3: String)
    fun reportRoomEvent(key: String, value: String)
    /**
     * The callback and onFinish are both nullable, so callers may omit either.
     */
    fun requestLinkMic(
        context: Context,
        id: Long,
        lifecycleOwner: LifecycleOwner,
        callback: AwS563S0100000_1?,
        onFinish: Function0<Unit>?
    )

    fun setInviteState(key: String, enabled: Boolean)
    fun setLiveEventShieldConfirmValue(value: Boolean)
    fun showLinkMicDialog(context: Context)
    fun updateGuestList(list: List<Any?>?)
    /**
     * The state argument may be null while both ids are required.
     */
    fun updateLinkMicState(first: Long, second: Long, state: Int?)
}
