/*
 * Handles the follow-back action by sending a say-hi sticker message to the user and then
 * recording local state and publishing the new follow status. invoke casts its two untyped
 * arguments, adds the enter method to params, builds the message through SayHiServiceImpl and
 * sends it with an IceBreakerTipHandler made from the constructor values. It then marks the user
 * visited in the MessageAfterFollowBackKeva store, sets a per-user chat-history flag and posts a
 * FollowStatus to RelationManager's relation observable.
 */
package app.ui

import android.content.Context

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.im.sdk.chat.feature.sayhi.data.keva.MessageAfterFollowBackKeva
import com.ss.android.ugc.aweme.profile.model.FollowStatus

class MessageAfterFollowBackAction(
    val context: Context,
    val userId: String,
    val enterFromOverride: String?,
    val params: MutableMap<String, String>?,
    val extraParams: MutableMap<String, String>?,
    val sendIceBreaker: Function0<Boolean>,
    val onDismiss: Function0<Unit>,
    val enabled: Boolean,
    val largeLayout: Boolean,
    val showIceBreakerTip: Boolean
) : Function2<Any, Any, Unit> {
    override operator fun invoke(flag: Any, enterMethod: Any) {
        // Both casts throw ClassCastException if the caller passes anything other than a Boolean
        // and a String.
        val booleanValue = flag as Boolean
        val str = enterMethod as String
        if (StringParser.isNotEmpty(str)) {
            // Skipped when params is null, so the enter method then reaches neither the message
            // nor the stored state.
            params?.put("enter_method", str)
        }
        SayHiServiceImpl.buildSayHiStickerMessage(
            userId,
            params,
            extraParams
        ).send(
            IceBreakerTipHandler(
                enabled,
                sendIceBreaker,
                booleanValue,
                context,
                largeLayout,
                enterFromOverride,
                showIceBreakerTip,
                onDismiss
            )
        )
        val keva: Keva = MessageAfterFollowBackKeva.store()
        // With no override, the user is marked visited only when entering from the notification
        // page; with any override, the user is always marked.
        if (enterFromOverride == null) {
            // Elvis binds tighter than ==, so the params value wins when present and extraParams
            // is consulted only if params has no entry.
            if (params?.get("enter_from") ?: extraParams?.get("enter_from") == "notification_page") {
                MessageAfterFollowBackKeva.markVisited(keva, userId)
            }
        } else {
            MessageAfterFollowBackKeva.markVisited(keva, userId)
        }
        // The key is the prefix joined directly to the id, for example userId "42" gives
        // "key_has_chat_history42".
        val keyHasChatHistory = "key_has_chat_history$userId"
        // Writes only when absent, so an existing value is never overwritten.
        if (!keva.contains(keyHasChatHistory)) {
            keva.storeBoolean(keyHasChatHistory, true)
        }
        // Falls back to 2 when params is null or has no follow_status entry.
        val intValue = params?.get("follow_status")?.let { CastIntegerProtector.parseInt(it) } ?: 2
        RelationManager.shared.get().relationObservable.postValue(FollowStatus(userId, intValue))
    }
}
