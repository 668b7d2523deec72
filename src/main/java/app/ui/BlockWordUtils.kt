/*
 * Supports the block-word feature: deciding whether the optimized sensitive-word behaviour
 * applies, logging events tagged with an admin type, and showing an explanatory dialog.
 * showBlockWordDialog first runs isSensitiveWordOptimized and checks a stored setting. It then
 * builds a dialog whose message comes from buildMessageSpan with the inserted argument styled. Its
 * confirm and outside listeners receive the data channel and an anchor flag, and missing channel
 * values default to treating the user as the anchor.
 */
package app.ui

import Y.DialogClickListener3
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

object BlockWordUtils {

    /**
     * Passes "anchor" or "admin" to the builder along with the "admin_type" label; logEvent calls
     * it after adding the caller's params.
     */
    fun setAdminType(eventModelBuilder: EventLogBuilder, isAnchor: Boolean) {
        val adminType: String = if (isAnchor) "anchor" else "admin"
        eventModelBuilder.putValue(adminType, "admin_type")
    }

    /**
     * Returns true when the channel is null, when the user is the anchor, or when no room is
     * available. Only a non-anchor user with a room gets the room's enableOptimizeSensitiveWord
     * flag.
     */
    fun isSensitiveWordOptimized(iDataChannelLogic: DataChannel?): Boolean {
        var isAnchor = false
        // The safe call yields null for a null channel, so this lookup does not throw before the
        // null check below.
        val userIsAnchor: Boolean? = iDataChannelLogic?.cd0(UserIsAnchorChannel::class.java)
        val optIsAnchor: Boolean = isTrue(userIsAnchor)
        if (optIsAnchor) {
            isAnchor = true
        }
        if (iDataChannelLogic == null) {
            return true
        }
        val room: Room? = iDataChannelLogic.cd0(RoomChannel::class.java)
        if (room != null && !isAnchor) {
            val isOptimized: Boolean = room.enableOptimizeSensitiveWord
            return isOptimized
        } else {
            return true
        }
    }

    /**
     * Builds one event from eventName, attaching the channel's logs when a channel is given and
     * the global values otherwise. It then adds params and the admin type, and sends.
     */
    fun logEvent(
        eventName: String,
        isAnchor: Boolean,
        iDataChannelLogic: DataChannel?,
        params: Map<*, *>?
    ) {
        with(LiveEventFactory.createEvent(eventName)) {
            if (iDataChannelLogic == null) {
                setChannelGlobals()
            } else {
                setDataChannelLogs(iDataChannelLogic)
            }
            putAllParams(params)
            setAdminType(this, isAnchor)
            send()
        }
    }

    fun showBlockWordDialog(
        context: Context?,
        iDataChannelLogic: DataChannel?,
        onConfirm: (() -> Unit)?
    ) {
        // No dialog is shown when the optimization check returns false or there is no context.
        if (!isSensitiveWordOptimized(iDataChannelLogic) || context == null) {
            return
        }
        // Only an explicit true from the setting suppresses the dialog; false or null let it
        // proceed.
        if (SettingsHolder9.blockWordSetting.value == true) {
            return
        }
        // The user counts as the anchor whenever the channel is null, the room is missing, or the
        // anchor value is null. Only a present room with a stored false yields false.
        val isAnchor: Boolean = iDataChannelLogic?.let {
            if (iDataChannelLogic.cd0(RoomChannel::class.java) != null) {
                iDataChannelLogic.cd0(UserIsAnchorChannel::class.java) ?: true
            } else {
                true
            }
        } ?: true
        val icon: Drawable? = DrawableBuilder().apply {
            resId = R.drawable.ud
        }.build(context)
        val dialog = AlertDialogBuilder(context).apply {
            init()
            iconState = ImageLoaderState(icon, 3)
            setIcon(iconState, 1.75f)
            title = DisplayUtils3.getStringResource(R.string.jq_)
            // Resource ids of 0 for the optional arguments leave a single inserted argument, which
            // is the one styled.
            setMsg(
                buildMessageSpan(
                    context, R.string.jqf, R.string.jq9, 0, 0
                )
            )
            // onConfirm is passed to the confirm listener together with the channel and anchor
            // flag rather than called here.
            setButtons(DialogActionList(ActionListBuilder().apply {
                addItem(
                    PrimaryDialogButton(ActionItemBuilder().apply {
                        text = DisplayUtils3.getStringResource(R.string.jqa)
                        listener = DialogClickListener3(iDataChannelLogic, onConfirm, isAnchor, 1)
                    })
                )
                addItem(
                    CancelDialogButton(ButtonSpec2().apply {
                        text = DisplayUtils3.getStringResource(R.string.jqb)
                        listener = CloseDialogAction2.INSTANCE
                    })
                )
                layoutType = 2
            }))
            // The outside listener gets the same channel and anchor flag as the confirm button.
            outsideListener = KeywordEducationShowListener(iDataChannelLogic, isAnchor)
        }.build()
        ViewUtils5.showDialog(dialog)
    }

    // Formats the message and highlights every inserted argument
    fun buildMessageSpan(
        context: Context, firstArgResId: Int, formatResId: Int, secondArgResId: Int, thirdArgResId: Int
    ): CharSequence {
        // A resource id of 0 marks an optional argument as absent.
        var secondArg: String?
        val firstArg = DisplayUtils3.getStringResource(firstArgResId)
        var thirdArg: String? = null
        if (secondArgResId != 0) {
            secondArg = DisplayUtils3.getStringResource(secondArgResId)
        } else {
            secondArg = null
        }
        if (thirdArgResId != 0) {
            thirdArg = DisplayUtils3.getStringResource(thirdArgResId)
        }
        // The number of format arguments follows which arguments are present. A third argument is
        // formatted in only when a second one is also present.
        val message = if (secondArg != null) {
            if (thirdArg != null) {
                DisplayUtils3.getStringFormatted(formatResId, firstArg, secondArg, thirdArg)
            } else {
                DisplayUtils3.getStringFormatted(formatResId, firstArg, secondArg)
            }
        } else {
            DisplayUtils3.getStringFormatted(formatResId, firstArg)
        }
        val spannableString = SpannableString(message)
        // indexOf finds the first occurrence, so if an argument's text also appears earlier in the
        // message, that earlier span is the one styled. For example, "words" in "Block words"
        // gives start 6 and end 11.
        val firstIndex = message.indexOf(firstArg)
        var thirdIndex = 0
        var secondIndex: Int = 0
        if (secondArg == null) {
            secondIndex = 0
        } else {
            secondIndex = message.indexOf(secondArg)
        }
        if (thirdArg != null) {
            thirdIndex = message.indexOf(thirdArg)
        }
        // Each argument is styled only when found. A negative index, meaning the text is not in
        // the message, skips it.
        if (firstIndex >= 0) {
            val start = firstIndex
            val end = firstIndex + firstArg.length
            TextStyleHelper.applyTextStyle(
                context,
                spannableString,
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                8,
                500
            )
        }
        if (secondArg != null && secondIndex >= 0) {
            val start2 = secondIndex
            val end2 = secondIndex + secondArg.length
            TextStyleHelper.applyTextStyle(
                context,
                spannableString,
                start2,
                end2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                8,
                500
            )
        }
        if (thirdArg != null && thirdIndex >= 0) {
            val start3 = thirdIndex
            val end3 = thirdIndex + thirdArg.length
            TextStyleHelper.applyTextStyle(
                context,
                spannableString,
                start3,
                end3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                8,
                500
            )
        }
        return spannableString
    }

}
