/*
 * Drives the question pin card in a live room. It learns the current question from data channels,
 * room state and incoming messages, pins a shared card view through the pin-card service, fills
 * that view, and logs how long each question stayed on screen. onPinCardAttached must run first,
 * because it sets sceneContext, isAnchor and messageManager, which the later paths read.
 * onViewCreated then marks the card as attached so that later showQuestion calls skip re-pinning.
 * currentQuestion and cardShowStartMillis together track the shown question, and clearQuestion,
 * endCurrentQuestion and onPinCardDetached each flush its duration before dropping it.
 */
package app.ui

import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.pincard.service.IPinCardService
import com.bytedance.android.livesdk.dataChannel.HighPrioritySlotVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.HighPriorityTooltipVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.QuestionCardChangeTextEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.SubOnlyLiveAudienceStatusChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.livesetting.roomfunction.LivePinCardSetting
import com.bytedance.android.livesdk.model.message.Question
import com.bytedance.android.livesdk.model.message.QuestionSelectMessage
import com.bytedance.android.livesdk.model.message.QuestionSlideDownMessage
import com.bytedance.android.livesdk.qa.CloseQuestionEvent
import com.bytedance.android.livesdk.qa.CurrentQuestionChannel
import com.bytedance.android.livesdk.qa.QAApi
import com.bytedance.android.livesdk.qa.QuestionEx
import com.bytedance.android.livesdk.qa.QuestionRemoveQuestionChannel
import com.bytedance.android.livesdk.qa.ReportQuestionDialog
import com.bytedance.android.livesdk.slot.FullBottomContainerHeightChannel
import com.bytedance.android.livesdkapi.depend.model.live.CurrentInteractionQuestion
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener

/**
 * Takes input from two sources: observers on the scene's data channel and, as an
 * OnMessageListener, question messages from the room's message manager.
 */
class QuestionCardPresenter : NativePinCardBehavior(), OnMessageListener {
    /**
     * Stays null until onPinCardAttached runs. Until then the dataChannel getter returns null, so
     * every dataChannel?. call in this class does nothing.
     */
    var sceneContext: SceneContext? = null
    /**
     * Chooses between the anchor and audience event names, decides which message listeners are
     * registered, and is the only way the asker avatar can be shown.
     */
    var isAnchor = false
    /**
     * The question the card currently holds. It is set before any visibility check in
     * showQuestion, nulled by clearQuestion and detach, and compared by id against slide-down
     * messages.
     */
    var currentQuestion: Question? = null
    var reportDialog: ReportQuestionDialog? = null
    var messageManager: IMessageManager? = null
    /**
     * Uptime in millis when the current question started showing. Duration is now minus this, cast
     * to Int; for example, a start of 10000 and a now of 13500 log 3500.
     */
    var cardShowStartMillis: Long = 0
    /**
     * Set true by onViewCreated and false by onPinCardDismissed. While it is false, showQuestion
     * pins the card again; clearQuestion unpins only while it is true.
     */
    var isAttachedToWindow = false
    /**
     * Bound to the main looper; all of its callbacks and messages are removed on detach.
     */
    val handler = BPEAHandler(Looper.getMainLooper())
    val pendingRunnables: MutableMap<String, Runnable> = HashMap()
    val pinCardServiceLazy = LazyFactory.create { ServiceLocator.getService(IPinCardService::class.java) }
    val disposableBag = DisposableBag()
    /**
     * The holder handed to the pin-card service. Its view is the one that showQuestion fills.
     */
    val cardHolder = QuestionCardHolder()
    override fun onPinCardTypeChanged(pinCardType: PinCardType, selected: Boolean) {}
    override fun onPinCardAttached(sceneContext: SceneContext, map: Map<String, Any?>?) {
        this.sceneContext = sceneContext
        // A null value from the anchor channel is treated as audience.
        isAnchor = sceneContext.dataChannel.cd0(UserIsAnchorChannel::class.java) ?: false
        val currentContext = this.sceneContext
        if (currentContext != null) {
            // Every value on CurrentQuestionChannel is shown with the asker; a null value would
            // throw at the !!.
            currentContext.dataChannel.XF2(currentContext.lifecycleOwner, CurrentQuestionChannel::class.java) { result -> showQuestion(result!!.question, true) }
            if (isAnchor) {
                val channel = currentContext.dataChannel
                channel.XF2(currentContext.lifecycleOwner, QuestionRemoveQuestionChannel::class.java) { result -> }
                channel.XF2(currentContext.lifecycleOwner, CloseQuestionEvent::class.java) { closeQuestionEvent -> }
            }
        }
        // Audience users listen for slide-down, select and switch messages, and both roles listen
        // for delete. If there is no manager, messageManager stays null and the removal on detach
        // is skipped.
        val manager = sceneContext.dataChannel.cd0(MessageManagerKey::class.java)
        messageManager = if (manager != null) {
            if (!isAnchor) {
                manager.addMessageListener(MessageType2.QUESTION_SLIDE_DOWN_MESSAGE.intType, this)
                manager.addMessageListener(MessageType2.QUESTION_SELECT_MESSAGE.intType, this)
                manager.addMessageListener(MessageType2.QUESTION_SWITCH_MESSAGE.intType, this)
            }
            manager.addMessageListener(MessageType2.QUESTION_DELETE_MESSAGE.intType, this)
            manager
        } else {
            null
        }
        // For audience users only, seed CurrentQuestionChannel from the room's current interaction
        // question. The observer registered above is then the path that leads to showQuestion.
        if (!isAnchor) {
            val room = sceneContext.dataChannel.cd0(RoomChannel::class.java)
            if (room != null) {
                val currentInteractionQuestion = room.currentInteractionQuestion
                if (currentInteractionQuestion != null) {
                    val question = currentInteractionQuestion.question
                    if (question != null) {
                        // Carries over the room's like count and self-like status; the remaining
                        // flags are false and the counts are zero.
                        sceneContext.dataChannel.nU(CurrentQuestionChannel::class.java, QuestionEx(question, currentInteractionQuestion.likeCnt, currentInteractionQuestion.selfLikeStatus, false, false, false, 0, 0, 0))
                    }
                }
            }
        }
        // Works here because sceneContext was assigned at the start of this method, so the
        // dataChannel getter is no longer null.
        dataChannel?.aG2(sceneContext.lifecycleOwner, SubOnlyLiveAudienceStatusChannel::class.java) { status -> }
    }

    /**
     * Only the attached flag is cleared, so the next showQuestion pins the card again instead of
     * reusing the old placement.
     */
    override fun onPinCardDismissed(pinCardPosition: PinCardPosition, map: Map<String, Any?>?) {
        isAttachedToWindow = false
    }

    /**
     * Order matters: the duration is flushed while currentQuestion is still set, and only then are
     * listeners, disposables and pending handler work dropped.
     */
    override fun onPinCardDetached(sceneContext: SceneContext, map: Map<String, Any?>?) {
        reportDialog?.dismiss()
        currentQuestion?.let { reportCardShowDuration(it) }
        currentQuestion = null
        messageManager?.removeMessageListener(this)
        disposableBag.dispose()
        handler.removeCallbacksAndMessages(null)
    }

    val dataChannel: DataChannel?
        get() = sceneContext?.dataChannel

    /**
     * The anchor variant adds question_like and is_timeout, both fixed at 0, plus rec_req_id, then
     * returns early. The audience variant sends only id, duration and the create and answer
     * sources.
     */
    fun reportCardShowDuration(question: Question) {
        val i = (SystemClock.uptimeMillis() - cardShowStartMillis).toInt()
        if (isAnchor) {
            val livesdk_anchor_qa_card_show_duration = LiveEventFactory.createEvent("livesdk_anchor_qa_card_show_duration")
            livesdk_anchor_qa_card_show_duration.setDataChannelLogs(dataChannel)
            livesdk_anchor_qa_card_show_duration.putValue(0, "question_like")
            livesdk_anchor_qa_card_show_duration.putValue(question.questionId, "question_id")
            livesdk_anchor_qa_card_show_duration.putValue(i, "duration")
            livesdk_anchor_qa_card_show_duration.putValue(0, "is_timeout")
            livesdk_anchor_qa_card_show_duration.putValue(question.createFrom, "create_from")
            livesdk_anchor_qa_card_show_duration.putValue(question.answerFrom, "answer_from")
            livesdk_anchor_qa_card_show_duration.putValue(question.recReqId, "rec_req_id")
            livesdk_anchor_qa_card_show_duration.send()
            return
        }
        val livesdk_qa_card_show_duration = LiveEventFactory.createEvent("livesdk_qa_card_show_duration")
        livesdk_qa_card_show_duration.setDataChannelLogs(dataChannel)
        livesdk_qa_card_show_duration.putValue(question.questionId, "question_id")
        livesdk_qa_card_show_duration.putValue(i, "duration")
        livesdk_qa_card_show_duration.putValue(question.createFrom, "create_from")
        livesdk_qa_card_show_duration.putValue(question.answerFrom, "answer_from")
        livesdk_qa_card_show_duration.send()
    }

    /**
     * Does nothing unless the IHostPad service check returns true. Otherwise it stores the
     * question, or null when clearing, into the room's current interaction question and creates
     * one if absent. With no room, the new object is built but never stored.
     */
    fun saveCurrentInteractionQuestion(question: Question?) {
        if (!ServiceLocator.getService(IHostPad::class.java).vO()) {
            return
        }
        val room = dataChannel?.cd0(RoomChannel::class.java)
        var currentInteractionQuestion = room?.currentInteractionQuestion
        if (currentInteractionQuestion == null) {
            currentInteractionQuestion = CurrentInteractionQuestion()
        }
        currentInteractionQuestion.question = question
        dataChannel?.cd0(RoomChannel::class.java)?.let { room1 ->
            room1.currentInteractionQuestion = currentInteractionQuestion
        }
    }

    /**
     * Pins the card if needed, then logs and binds. Pinning and binding have separate guards, so
     * the card can be pinned even when the binding step returns early.
     */
    fun showQuestion(question: Question, showAsker: Boolean) {
        // Saved before any visibility check, so room state follows the latest question even when
        // the card stays hidden.
        saveCurrentInteractionQuestion(question)
        val previousQuestion = currentQuestion
        currentQuestion = question
        // Pin only when the sub-only rule does not hide pin cards and no high-priority slot or
        // tooltip is visible. The != true comparisons treat a missing channel value as not
        // visible.
        if (!LiveSubUtils.shouldHidePinCard(dataChannel) && (dataChannel?.cd0(HighPrioritySlotVisibilityChannel::class.java) != true) && (dataChannel?.cd0(HighPriorityTooltipVisibilityChannel::class.java) != true) && currentQuestion != null) {
            dataChannel?.Py0(QuestionCardChangeTextEvent::class.java, true)
            // While the card is already attached it is not pinned again. The pin info uses the
            // question's createTime, or -2 when that is null.
            if (!isAttachedToWindow) {
                // Detach the card view from a previous container before pinning it again.
                val cardView = cardHolder.view
                if (cardView != null && cardView.parent != null) {
                    val parent = cardHolder.view?.parent
                    if (parent is ViewGroup) {
                        ViewUtils5.removeAllViews(parent)
                    }
                }
                (pinCardServiceLazy.value as IPinCardService).YM1(PinCardType.QUESTION, cardHolder, PinCardInfo(currentQuestion?.createTime
                        ?: -2L), -1L, LinkedHashMap())
            }
            // Posted to the view so that its height is read after layout, then published as the
            // bottom container height.
            cardHolder.view?.let {
                HandlerHook.viewPost(it) {
                    dataChannel?.nU(FullBottomContainerHeightChannel::class.java, it.height)
                }
            }
        }
        val view = cardHolder.view
        // Without a view, content or user, it stops before logging, but currentQuestion has
        // already been replaced.
        if (view == null || question.content == null || question.user == null) {
            return
        }
        // Checked again here because the card may already be attached: while a high-priority item
        // is visible, no show event is logged and nothing is bound.
        if (dataChannel?.cd0(HighPrioritySlotVisibilityChannel::class.java) == true || dataChannel?.cd0(HighPriorityTooltipVisibilityChannel::class.java) == true) {
            return
        }
        // A duration is reported only when the id changes. Re-showing the same question still
        // resets the start time below, so if question 1 is shown at 1000 and again at 4000, no
        // event is sent and timing restarts at 4000.
        if (previousQuestion != null && previousQuestion.questionId != question.questionId) {
            reportCardShowDuration(previousQuestion)
        }
        cardShowStartMillis = SystemClock.uptimeMillis()
        // The anchor show event needs the room for the anchor and room ids; without a room,
        // nothing is logged.
        if (isAnchor) {
            val currentRoom = dataChannel?.cd0(RoomChannel::class.java) as Room?
            if (currentRoom != null) {
                val livesdk_anchor_qa_card_show = LiveEventFactory.createEvent("livesdk_anchor_qa_card_show")
                livesdk_anchor_qa_card_show.setDataChannelLogs(dataChannel)
                livesdk_anchor_qa_card_show.putValue(0L, "question_like")
                livesdk_anchor_qa_card_show.putValue(question.questionId, "question_id")
                livesdk_anchor_qa_card_show.putValue(question.createFrom, "create_from")
                livesdk_anchor_qa_card_show.putValue(question.answerFrom, "answer_from")
                livesdk_anchor_qa_card_show.putAnchorId(currentRoom.getOwnerUserId().toString())
                livesdk_anchor_qa_card_show.putRoomId(currentRoom.getIdStr())
                livesdk_anchor_qa_card_show.putValue(question.recReqId, "rec_req_id")
                livesdk_anchor_qa_card_show.send()
            }
        } else {
            val livesdk_qa_card_show = LiveEventFactory.createEvent("livesdk_qa_card_show")
            livesdk_qa_card_show.setDataChannelLogs(dataChannel)
            livesdk_qa_card_show.putValue(question.questionId, "question_id")
            livesdk_qa_card_show.putValue(question.createFrom, "create_from")
            livesdk_qa_card_show.putValue(question.answerFrom, "answer_from")
            livesdk_qa_card_show.send()
        }
        // The asker avatar is shown only for an anchor with showAsker. A thumb that is null or has
        // no urls falls back to a fixed drawable, and clicking the avatar reports the asker.
        if (isAnchor && showAsker) {
            ViewUtils5.setVisibility(view.findViewById<View>(R.id.rww) as AvatarView6, 0)
            if (question.user.getAvatarThumb() == null || question.user.getAvatarThumb().getUrls() == null || question.user.getAvatarThumb().getUrls().size <= 0) {
                ViewHider.setImageResource(R.drawable.ezd, view.findViewById<ImageView>(R.id.rww))
            } else {
                AvatarBinder2.bind(question.user.getAvatarThumb(), view.findViewById<View>(R.id.rww) as AvatarView6)
            }
            ViewUtils5.setAvatarClickListener(view.findViewById<View>(R.id.rww) as AvatarView6) {
                reportQuestionUser(question.user, "qa_card")
            }
        } else {
            ViewUtils5.setVisibility(view.findViewById<View>(R.id.rww) as AvatarView6, 8)
        }
        // The header text has three cases: the anchor without the asker, the audience without the
        // asker, or the formatted asker name. Only the last case replaces the default click
        // listener with one that reports the user.
        val textView = view.findViewById<ScalableTextView2>(R.id.rx6)
        ViewUtils5.setTextClickListener(textView, CardClickListeners2.INSTANCE)
        if (isAnchor && !showAsker) {
            textView.setText(R.string.osk)
        } else if (!showAsker) {
            textView.setText(R.string.osl)
        } else {
            textView.setText(DisplayUtils3.getStringFormatted(R.string.nl6, UserNameFormatter.format(question.user)))
            ViewUtils5.setTextClickListener(textView) {
                reportQuestionUser(question.user, "qa_card")
            }
        }
        // The question body is capped at two lines with an end ellipsis, and its text direction
        // follows the layout's RTL setting.
        view.findViewById<TextView>(R.id.rwy).text = question.content
        view.findViewById<TextView>(R.id.rwy).maxLines = 2
        view.findViewById<TextView>(R.id.rwy).setEllipsize(TextUtils.TruncateAt.END)
        if (DisplayUtils3.isRtl()) {
            view.findViewById<View>(R.id.rwy).textDirection = View.TEXT_DIRECTION_RTL
        } else {
            view.findViewById<View>(R.id.rwy).textDirection = View.TEXT_DIRECTION_LTR
        }
        // These two images show only for an anchor without the asker. rwz is also the view whose
        // throttled click ends the question, as wired in onViewCreated.
        if (isAnchor && !showAsker) {
            ViewUtils5.setRtlImageVisibility(view.findViewById<View>(R.id.rx0) as AutoRtlImageView, 0)
            ViewUtils5.setRtlImageVisibility(view.findViewById<View>(R.id.rwz) as AutoRtlImageView, 0)
        } else {
            ViewUtils5.setRtlImageVisibility(view.findViewById<View>(R.id.rx0) as AutoRtlImageView, 8)
            ViewUtils5.setRtlImageVisibility(view.findViewById<View>(R.id.rwz) as AutoRtlImageView, 8)
        }
        // Reads currentQuestion rather than the parameter. The two match here because
        // currentQuestion was assigned from question at the top of the method. The badge is shown
        // for admins and hidden otherwise, when present.
        if (isTrue(currentQuestion?.user?.userAttr?.isAdmin)) {
            val adminBadge = view.findViewById<ScalableTextView2>(R.id.bg4)
            if (adminBadge != null) {
                ViewUtils5.setTitleVisibility(adminBadge, 0)
                return
            }
            return
        }
        val hiddenAdminBadge = view.findViewById<ScalableTextView2>(R.id.bg4)
        if (hiddenAdminBadge != null) {
            ViewUtils5.setTitleVisibility(hiddenAdminBadge, 8)
        }
    }

    /**
     * Wiring happens only when sceneContext is set and the dqr icon exists. The attached flag is
     * set in every case.
     */
    override fun onViewCreated(view: View, map: Map<String, Any?>?) {
        val currentContext = sceneContext
        if (currentContext != null) {
            val channel = currentContext.dataChannel
            val liveIconView = view.findViewById<LiveIconView?>(R.id.dqr)
            if (liveIconView != null) {
                // The icon only clears the card locally; it does not end the question on the
                // server.
                ViewUtils5.setIconClickListener(liveIconView) {
                    clearQuestion()
                }
                // Clicks are throttled with 240 as the interval argument, and the callback result
                // of endCurrentQuestion is ignored.
                view.findViewById<View?>(R.id.rwz)?.let { view1 ->
                    setThrottledClick(240, view1) { _, _ ->
                        endCurrentQuestion { }
                    }
                }
                // When there is no QA entry, the card gets an empty click handler.
                if (!InteractionQuestionUtil.hasQaEntry(channel)) {
                    ViewUtils5.setClickListener({ }, view)
                }
                view.setOnLongClickListener(QuickQuestionPinLongClickListener(this, channel))
                ServiceLocator.getService(IBroadcastService::class.java)?.notifyApplyStatusAndSaveStatus(AbilityType2.LIGHTING_QUESTION, ApplyStatus2.APPLYING, null)
                val findViewById = view.findViewById<View?>(R.id.rwx)
                // With QA enabled, the card keeps a minimum height and can grow; otherwise it gets
                // the fixed default height.
                if (findViewById != null) {
                    if (LivePinCardSetting.INSTANCE.enableQA()) {
                        findViewById.minimumHeight = LivePinCardSetting.INSTANCE.pinCardMinHeightPx()
                    } else {
                        setHeight(LivePinCardSetting.INSTANCE.pinCardDefaultHeightPx(), findViewById)
                    }
                }
            }
        }
        isAttachedToWindow = true
    }

    /**
     * Only BaseMessage2 instances are handled. A slide-down clears the card only when its id
     * matches the current question. A select shows the question without the asker only when
     * answerFrom is 3. Other types, such as delete and switch, fall through with no effect.
     */
    override fun onMessage(iMessage: IMessage) {
        if (iMessage is BaseMessage2) {
            if (iMessage is QuestionSlideDownMessage) {
                val currentQuestion = currentQuestion
                if (currentQuestion != null && iMessage.questionId == currentQuestion.questionId) {
                    clearQuestion()
                    return
                }
                return
            }
            if (iMessage is QuestionSelectMessage) {
                val question = iMessage.question
                if (question.answerFrom == 3) {
                    showQuestion(question, false)
                }
            }
        }
    }

    /**
     * Clears the saved room question, flushes the duration and drops the question. The unpin call,
     * the zero height and the text event run only while the card is attached.
     */
    fun clearQuestion() {
        saveCurrentInteractionQuestion(null)
        currentQuestion?.let { reportCardShowDuration(it) }
        currentQuestion = null
        if (isAttachedToWindow) {
            (pinCardServiceLazy.value as IPinCardService).at(PinCardType.QUESTION, PinCardPosition.OTHERS, null)
            dataChannel?.nU(FullBottomContainerHeightChannel::class.java, 0)
            dataChannel?.Py0(QuestionCardChangeTextEvent::class.java, false)
        }
    }

    /**
     * For an anchor with a current question, sends endAnswer with the id read from ZeroLongStateA,
     * or 0 when there is none. The callback receives true on success and false on error.
     * clearQuestion runs immediately, without waiting for the response.
     */
    fun endCurrentQuestion(callback: Function1<Boolean?, Unit>) {
        if (isAnchor) {
            val question = currentQuestion
            if (question != null) {
                (LiveApiClient.create(QAApi::class.java) as QAApi).endAnswer((dataChannel?.cd0(ZeroLongStateA::class.java) as Long?)
                        ?: 0, question.questionId).compose(ResponseMapper2()).subscribe({ callback.invoke(true) }, { callback.invoke(false) })
            }
        }
        clearQuestion()
    }

    /**
     * Posts a UserProfileEvent carrying the current question's id, or 0 when there is none, and
     * its content. Source sets the event's origin, while the click position is always qa_card.
     */
    fun reportQuestionUser(user: User, source: String) {
        val eventBus = LiveEventBus.getInstance()
        val event = UserProfileEvent(user.id, source)
        event.setEnigmaOutside(user.enigmaInfo)
        val question = currentQuestion
        event.msgId = question?.questionId ?: 0L
        event.content = question?.content
        event.chatType = "3"
        event.mReportType = "report_question"
        event.setClickUserPosition("qa_card")
        eventBus.post(event)
    }

    companion object {
        const val NO_VALUE = 0
    }
}
