/*
 * Drives the whisper icon next to a text view: it builds the icon view, gates use on a countdown
 * timestamp and a host switch, and sends a whisper by first inserting a local message, then
 * issuing a request. createIconView stores anchorView, which setState and checkAvailability need
 * for views and toasts. setState swaps icon, background and text between READY, INUSE and
 * DISABLED, saving the text on entry to INUSE and restoring it on exit. replaceMessage later swaps
 * the local message for one carrying the server's id.
 */
package app.ui

import Y.ARunnableS83S0200000_17
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.live.base.model.emoji.EmoteWithIndex
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.publicscreen.api.enigma.IEnigmaPublicScreenService
import com.bytedance.android.live.room.WhisperMessageReplaceEvent
import com.bytedance.android.livesdk.api.revenue.enigma.IEnigmaService
import com.bytedance.android.livesdk.dataChannel.EnigmaCommentEnableChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.model.message.WhisperMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.message.CommonMessageData
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS565S0100000_3
import alrelin.api.privilege.enigma.EnigmaWhisperRequest

class EnigmaWhisperIconPresenter(
    val dataChannel: DataChannel?,
    val owner: LifecycleOwner?,
    val textView: TextView?
) : CommentCallback {

    /**
     * Last state applied by setState; it changes only while anchorView is set.
     */
    var state: IconState = IconState.READY
    /**
     * Text held by textView before entering INUSE, put back when leaving it; empty means nothing
     * to restore.
     */
    var savedText: String = ""
    /**
     * Set by createIconView and cleared in onDestroy; while null, setState does nothing and
     * checkAvailability shows no toast.
     */
    var anchorView: View? = null
    /**
     * True only while INUSE once the icon exists; gates isAvailable and is cleared on icon
     * creation, on each non-INUSE state and on destroy.
     */
    var available = true
    var enabledByHost = true

    companion object {
        // Time in seconds before which no new whisper may be sent.
        @JvmStatic
        fun getCountdownLimit(): Long = SettingsHolder9.WHISPER_AVAILABLE_AT.getValue().toLong()
    }

    override fun sendWhisperMessage(model: ChannelHolder5) {
        // Copies each emote's index and model into new EmoteWithIndex objects; a missing group or
        // emote list gives an empty list.
        val emotesWithIndex: List<EmoteWithIndex> =
            model.settings?.emoteGroup?.emotes?.map {
                EmoteWithIndex().apply { index = it.index; emoteModel = it.emoteModel }
            }?.toMutableList() ?: emptyList()

        // Logs only whether the current user's badge list is empty, treating a null list as empty.
        Logger26.log(
            "sendMockWhisperMessage",
            StringBuilderUtils.release(
                StringBuilderUtils.newBuilder()
                    .append("user badge is null = ")
                    .append(UserService.getInstance().user().getCurrentUser().badgeList
                        .orEmpty().isEmpty())
            )
        )

        val published = ServiceLocator26.getService(IEnigmaPublicScreenService::class.java)
        var msg: WhisperMessage? = null

        // With a data channel, the whisper is built from the settings and inserted into the
        // message manager at once, so it shows before the server replies; without one, msg stays
        // null.
        model.dataChannel?.let { channel ->
            msg = published.createWhisperMessage(
                LiveExtensions.getRoomId(channel),
                model.settings?.content.orEmpty(),
                UserService.getInstance().user().getCurrentUser(),
                EmoteGroup(
                    model.settings?.emoteGroup?.name.orEmpty(),
                    emotesWithIndex
                ),
                null
            )
            channel.get(MessageManagerKey::class.java)?.insertMessage(msg, true)
        }

        // The request is sent only when the Enigma service, the data channel and a Room from
        // RoomChannel are all present; the callback gets this presenter and the local msg, which
        // may be null.
        ServiceLocator26.getService(IEnigmaService::class.java)?.let { service ->
            val req = EnigmaWhisperRequest().apply {
                content = model.settings?.content.orEmpty()
            }
            model.dataChannel?.let { channel ->
                req.roomId = LiveExtensions.getRoomId(channel)
                req.emotesWithIndex = model.settings?.emoteGroup?.name.orEmpty()
                (model.dataChannel?.get(RoomChannel::class.java) as? Room)?.let { room ->
                    req.anchorId = room.ownerUserId
                    service.sendEnigmaWhisper(req, EnigmaWhisperSendCallback(this, msg), 3)
                }
            }
        }
    }

    override fun createIconView(anchorView: View): LiveIconView {
        this.anchorView = anchorView
        dataChannel?.observe(null, EnigmaCommentEnableChannel::class.java, AwS565S0100000_3(this, 318))
        anchorView.findViewById<View>(R.id.vaa)?.let { LiveExtensions.setGone(it) }

        // Shared with the click listener; it is set below after the listener is created, so the
        // listener sees the later value.
        val hasRecommendBubble = BooleanHolder()
        LiveIconView(anchorView.context, null).apply {
            ViewUtils5.setLayoutParams(
                this,
                LinearLayout.LayoutParams(
                    ViewHider.dpToPx(28),
                    ViewHider.dpToPx(28)
                ).apply {
                    marginStart = ViewHider.dpToPx(12)
                    gravity = Gravity.BOTTOM
                    bottomMargin = ViewHider.dpToPx(16)
                }
            )
            id = R.id.gra
            setIconAttr(R.attr.dx2)
            // Full opacity only once the countdown has passed and enabledByHost holds; otherwise
            // dimmed to 0.48, the same value setState uses for DISABLED.
            ViewUtils5.setAlpha(
                this,
                if (Clock.currentTimeMillis() / 1000 >= getCountdownLimit() && enabledByHost) 1.0f else 0.48f
            )
            // The icon starts unavailable; only setState(INUSE) sets available back to true.
            available = false

            ViewUtils5.setOnClickListener(
                EnigmaWhisperClickListener(
                    this@EnigmaWhisperIconPresenter,
                    anchorView,
                    hasRecommendBubble
                ),
                this
            )

            // Example: limit 1000 and now 970 start the delay coroutine with 970 in the owner's
            // lifecycleScope; with no owner nothing is scheduled.
            val nowSeconds = Clock.currentTimeMillis() / 1000
            if (getCountdownLimit() > nowSeconds) {
                owner?.let {
                    CoroutineLauncher6.launch(it.lifecycleScope, null, null, EnigmaCommentReadyDelay(this@EnigmaWhisperIconPresenter, nowSeconds, null), 3)
                }
            }

            // When the setting is false, a runnable is posted 2000 ms later and the flag is set,
            // so the show event below reports is_with_bubble as 1.
            if (!SettingsHolder9.WHISPER_BUBBLE_SHOWN.getValue()) {
                HandlerHook.viewPostDelay(this, ARunnableS83S0200000_17(this@EnigmaWhisperIconPresenter, this, 56), 2000L)
                hasRecommendBubble.element = true
            }

            val popEvent = LiveEventFactory.createEvent("livesdk_enigma_whisper_icon_show")
            popEvent.putValue(
                if (hasRecommendBubble.element) "1" else "0",
                "is_with_bubble"
            )
            popEvent.putValue(
                if (!available) "0" else "1",
                "is_availablity"
            )
            popEvent.report()
        }.let { return it }
    }

    override fun refreshState() {
        // Moves to INUSE only if the gate is open, LiveExtensions.isAnchor is false and
        // checkAvailability passes; a failed check itself sets DISABLED and shows a toast.
        if (ConnectionGate.isOpen() &&
            !LiveExtensions.isAnchor(dataChannel) &&
            checkAvailability()
        ) {
            setState(IconState.INUSE)
        }
    }

    /**
     * Differs from isEnabled only by also requiring available.
     */
    override fun isAvailable(): Boolean =
        ConnectionGate.isOpen() && available && !LiveExtensions.isAnchor(dataChannel)

    override fun isEnabled(): Boolean =
        ConnectionGate.isOpen() && !LiveExtensions.isAnchor(dataChannel)

    fun checkAvailability(): Boolean {
        val nowSeconds = Clock.currentTimeMillis() / 1000
        // Example: limit 1000 and now 970 show the formatted toast with "30" and report fail_type
        // limit_reach.
        if (nowSeconds < getCountdownLimit()) {
            // The false returns sit inside the anchorView blocks, so with no anchor view both
            // checks fall through to true.
            anchorView?.let { parent ->
                ToastBuilder6(parent).apply {
                    setMessage(
                        DisplayUtils3.getStringFormatted(
                            R.string.v5b,
                            (getCountdownLimit() - nowSeconds).toString()
                        )
                    )
                    show()
                }
                LiveEventFactory.createEvent("livesdk_enigma_whisper_fail_show")
                    .apply {
                        putValue("limit_reach", "fail_type")
                        report()
                    }
                setState(IconState.DISABLED)
                return false
            }
        }

        // Checked only after the countdown, so a host block during the countdown is reported as
        // limit_reach.
        if (!enabledByHost) {
            anchorView?.let { parent ->
                ToastBuilder6(parent).apply {
                    setMessage(DisplayUtils3.getStringResource(R.string.v5a))
                    show()
                }
                LiveEventFactory.createEvent("livesdk_enigma_whisper_fail_show")
                    .apply {
                        putValue("by_host", "fail_type")
                        report()
                    }
                setState(IconState.DISABLED)
                return false
            }
        }

        return true
    }

    fun setState(newState: IconState) {
        anchorView?.let { parent ->
            val iconView = parent.findViewById<LiveIconView>(R.id.gra)
            val bgView = parent.findViewById<View>(R.id.wwn)
            when (newState) {
                IconState.INUSE -> {
                    iconView?.apply {
                        setIconAttr(R.attr.d85)
                        ViewUtils5.setAlpha(this, 1.0f)
                    }
                    if (state == IconState.DISABLED || state == IconState.READY) {
                        bgView!!.background
                        bgView.setBackgroundResource(R.drawable.drz)
                    } else {
                        bgView?.setBackgroundResource(R.drawable.drz)
                    }
                    // Saving only on entry keeps repeated INUSE calls from overwriting the saved
                    // text with the INUSE label.
                    if (state != IconState.INUSE) {
                        savedText = textView?.text?.toString() ?: ""
                    }
                    textView?.text = DisplayUtils3.getStringResource(R.string.v5e)
                    available = true
                }
                else -> {
                    iconView?.apply {
                        setIconAttr(R.attr.dx2)
                        ViewUtils5.setAlpha(this, if (newState === IconState.DISABLED) 0.48f else 1.0f)
                    }

                    bgView?.context?.let { bgView.background = it.getDrawable(R.drawable.drl) }

                    // An empty savedText leaves the current text in place; READY keeps full
                    // opacity and only DISABLED is dimmed above.
                    if (StringChecks.hasText(savedText)) {
                        textView?.text = savedText
                    }
                    available = false
                }
            }
            // Recorded last, so the INUSE branch above can compare with the previous state.
            state = newState
        }
    }

    fun replaceMessage(oldMsg: WhisperMessage, msgId: Long) {
        // Zero or negative ids are ignored and no event is posted.
        if (msgId > 0) {
            // Copies the local message with the server id, keeping room, content, user,
            // background, emotes and encoding, and marks it no longer a local insert; the replace
            // event carries old and new.
            WhisperMessage().apply {
                baseMessage = CommonMessageData().apply {
                    roomId = oldMsg.baseMessage.roomId
                    messageId = msgId
                    showMsg = true
                    describe = oldMsg.baseMessage.describe
                }
                content = oldMsg.content
                user = oldMsg.user
                backgroundImage = oldMsg.backgroundImage
                emotes = oldMsg.emotes
                encodingType = oldMsg.encodingType
                isLocalInsertMsg = false
            }.let { newMsg ->
                dataChannel?.post(WhisperMessageReplaceEvent::class.java, PlayBoundary(oldMsg, newMsg))
            }
        }
    }

    override fun onDestroy() {
        // The reset runs before anchorView is cleared, because setState needs it to reach the
        // views.
        if (ConnectionGate.isOpen()) {
            setState(IconState.READY)
        }
        available = false
        anchorView = null
    }
}
