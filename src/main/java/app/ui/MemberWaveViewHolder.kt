/*
 * Binds a member message row that has a wave button, a wave hint line, an anchor badge and a
 * highlight view, all switched by the model's waveState. A bind sets up the click and long-click
 * listeners and then calls updateWaveLayout, which picks one of two arrangements: the
 * wave-not-playing one, or the playing one that shows the hint text. A wave can start from a
 * button click or from a "wave" operation. Both go through sendWave, which reports the wave, logs
 * an analytics event and starts a group of transitions. It then sets waveState.isPlaying and lays
 * the row out again, so later binds stay in the playing arrangement.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.click2.LiveDialogClickListener
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.model.message.MemberMessage
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.ss.android.ugc.tiktok.lite.R
import model.MessageModel

class MemberWaveViewHolder<MODEL : MessageModel<out BaseMessage2>>(
    view: View,
    label: CreatorLabelHolder,
    showFirst: Boolean,
    showSecond: Boolean,
    showThird: Boolean,
) : MessageViewHolder<MODEL>(
    view,
    label,
    false,
    showFirst,
    showSecond,
    showThird
) {

    /**
     * The views are looked up once, when the holder is built. Because the properties are non-null,
     * any id missing from the layout makes construction throw.
     */
    val waveButton: TextView = view.findViewById(R.id.y1m)
    val waveHintText: TextView = view.findViewById(R.id.y1l)
    val anchorView: View = view.findViewById(R.id.y6n)
    val highlightView: View = view.findViewById(R.id.ji3)

    init {
        // Compound drawables are drawn with their own bounds, so the tinted icon is sized to 16dp
        // square before it is attached. If the theme has no drawable, the start drawable is
        // cleared instead.
        val drawable = ThemeAttributeResolver.resolveThemeDrawable(R.attr.dou, waveButton.context)
        drawable?.let {
            it.setTint(ThemeAttributeResolver.resolveThemeColor(R.attr.esf, waveButton.context))
            it.setBounds(0, 0, DisplayUtils3.dpToPx(16f).toInt(), DisplayUtils3.dpToPx(16f).toInt())
        }
        waveButton.setCompoundDrawablesRelative(drawable, null, null, null)
    }

    override fun bind(context: MessageContext3, model: MODEL, payloads: List<Any>) {
        super.bind(context, model, payloads)
        val rootView = itemView
        // Any transition still running on the root is ended first, so this bind starts from
        // settled views.
        if (rootView is ViewGroup) TransitionManagerHelper.endTransition(rootView)
        // A WaveRefreshPayload makes the layout changes below animate: the content and hint change
        // over 200 ms and the anchor slides.
        if (payloads.firstOrNull { it is WaveRefreshPayload } != null) {
            val root = itemView
            if (root is ViewGroup) {
                val transitionSet = TransitionGroup().apply {
                    addTransition(DismissEvent6().apply {
                        targets.add(contentView)
                        duration = 200L
                    })
                    addTransition(FadeTransition().apply {
                        targets.add(waveHintText)
                        duration = 200L
                    })
                    addTransition(SlideTransition3(1).apply {
                        targets.add(anchorView)
                        duration = 200L
                    })
                }
                TransitionManagerHelper.beginTransition(root, transitionSet)
            }
        }
        // The click listener is set only when waves are enabled, interaction is allowed and no
        // wave is playing. In every other case it is cleared, so a recycled holder cannot send a
        // wave for a stale model.
        if (context.waveEnabled && context.canInteract()) {
            val state = model.waveState
            if (state == null || !state.isPlaying) {
                ViewUtils5.setClickListener(waveButton) {
                    sendWave(context, model, payloads)
                }
            } else {
                ViewUtils5.setClickListener(waveButton, null as View.OnClickListener?)
            }
        } else {
            ViewUtils5.setClickListener(waveButton, null as View.OnClickListener?)
        }
        // The long-click listener on the hint is added only when interaction is allowed.
        if (context.canInteract()) {
            ViewUtils5.setLongClickListener(
                LiveDialogClickListener(
                    model,
                    context,
                    5
                ), waveHintText
            )
        }
        // The layout is updated last, so it reflects the waveState that the listener checks above
        // just used.
        updateWaveLayout(model, payloads)
    }

    /**
     * Returns true only if the base check passes, a message context exists, waves are enabled and
     * waveState reports waveAvailable. A null waveState counts as unavailable.
     */
    override fun hasVisibleOperation(model: MODEL): Boolean {
        val superResult = super.hasVisibleOperation(model)
        val context = messageContext
        return superResult && context != null && context.waveEnabled && (model.waveState?.waveAvailable == true)
    }

    /**
     * Starts a wave for a "wave" action in its initial state, under the same guards as the click
     * path. A wave that is already playing is not sent again.
     */
    override fun handleOperation(
        action: String?,
        state: OperationState,
        context: MessageContext3,
        model: MODEL,
        payloads: List<Any>
    ) {
        super.handleOperation(action, state, context, model, payloads)
        if (action != null && state == OperationState.OPERATION_STATE_INITIAL_STATUS &&
            action == "wave" && context.waveEnabled && context.canInteract()
        ) {
            val waveState = model.waveState
            if (waveState == null || !waveState.isPlaying) {
                sendWave(context, model, payloads)
            }
        }
    }

    /**
     * Both branches fully set the content, hint and anchor constraints, visibility and avatar
     * cutout, so a recycled holder never keeps values from the other state.
     */
    fun updateWaveLayout(model: MODEL, payloads: List<Any>) {
        val isPlaying = model.waveState?.isPlaying == true
        if (!isPlaying) {
            val contentLayoutParams = contentView.layoutParams
            if (contentLayoutParams is ConstraintLayoutParams) {
                contentLayoutParams.bottomToBottom = 0
                LayoutParamsHook.beforeSetLayoutParams(contentView)
                contentView.layoutParams = contentLayoutParams
            }
            val waveHintLayoutParams = waveHintText.layoutParams
            if (waveHintLayoutParams is ConstraintLayoutParams) {
                waveHintLayoutParams.topToBottom = 0
                ViewUtils5.setConstraintParams(waveHintText, waveHintLayoutParams)
            }
            // 4 and 8 are the View.INVISIBLE and View.GONE values. The anchor keeps its space,
            // while the hint is removed from the layout.
            ViewUtils5.setVisibility(4, anchorView)
            ViewUtils5.setViewVisibility(waveHintText, 8)
            // Clears the avatar cutout radius; the playing branch sets it to 8dp when the anchor
            // mark shows.
            avatarView.setCutoutRadius(0f)
            val context = messageContext
            // With waves enabled, the anchor is pinned to the wave button's top, bottom and start,
            // and its end constraint is dropped.
            if (context != null && context.waveEnabled) {
                val anchorLayoutParams = anchorView.layoutParams
                if (anchorLayoutParams is ConstraintLayoutParams) {
                    anchorLayoutParams.apply {
                        topToTop = R.id.y1m
                        bottomToBottom = R.id.y1m
                        marginEnd = 0
                        bottomMargin = 0
                        startToStart = R.id.y1m
                        endToEnd = -1
                    }
                    ViewUtils5.applyConstraintParams(anchorView, anchorLayoutParams)
                }
                val waveState = model.waveState
                val memberMessage = model.message as? MemberMessage
                // The button appears only if a wave is available, no other operation is visible
                // and the message is not a MemberMessage with action 46.
                if (waveState != null && waveState.waveAvailable && !hasVisibleOperation(model) &&
                    (memberMessage == null || memberMessage.action != 46)
                ) {
                    // A WaveHintPayload slides the button in over 200 ms.
                    if (payloads.firstOrNull { it is WaveHintPayload } != null) {
                        val rootView = itemView
                        if (rootView is ViewGroup) {
                            TransitionManagerHelper.beginTransition(
                                rootView,
                                SlideTransition3(1).also {
                                    it.targets.add(waveButton)
                                    it.duration = 200L
                                })
                        }
                    }
                    ViewUtils5.setViewVisibility(waveButton, View.VISIBLE)
                    // -1 marks that the button has not been shown yet
                    val startTime = model.waveState?.startTime
                    // Only the first display records a time, and sendWave's click_interval is
                    // measured from it. For example, a button first shown at uptime 10000 and
                    // clicked at 12500 logs 2500.
                    if (startTime == -1L) {
                        model.waveState?.startTime = SystemClock.uptimeMillis()
                    }
                } else {
                    ViewUtils5.setViewVisibility(waveButton, View.GONE)
                }
            } else {
                // With waves disabled, the anchor goes back to the end and bottom of jpj with 1dp
                // margins, as in the playing branch.
                val anchorLayoutParams2 = anchorView.layoutParams
                if (anchorLayoutParams2 is ConstraintLayoutParams) {
                    anchorLayoutParams2.apply {
                        topToTop = -1
                        bottomToBottom = R.id.jpj
                        marginEnd = DisplayUtils3.dpToPx(1f).toInt()
                        bottomMargin = DisplayUtils3.dpToPx(1f).toInt()
                        startToStart = -1
                        endToEnd = R.id.jpj
                    }
                    ViewUtils5.applyConstraintParams(anchorView, anchorLayoutParams2)
                }
                ViewUtils5.setViewVisibility(waveButton, 8)
            }
        } else {
            // Playing branch: the content's bottom constraint is released, and the hint is placed
            // below the text view and made visible.
            val contentLayoutParams = contentView.layoutParams
            if (contentLayoutParams is ConstraintLayoutParams) {
                contentLayoutParams.bottomToBottom = -1
                LayoutParamsHook.beforeSetLayoutParams(contentView)
                contentView.layoutParams = contentLayoutParams
            }
            val waveHintLayoutParams = waveHintText.layoutParams
            if (waveHintLayoutParams is ConstraintLayoutParams) {
                waveHintLayoutParams.topToBottom = R.id.text
                ViewUtils5.setConstraintParams(waveHintText, waveHintLayoutParams)
            }
            val anchorLayoutParams = anchorView.layoutParams
            if (anchorLayoutParams is ConstraintLayoutParams) {
                anchorLayoutParams.apply {
                    topToTop = -1
                    bottomToBottom = R.id.jpj
                    marginEnd = DisplayUtils3.dpToPx(1f).toInt()
                    bottomMargin = DisplayUtils3.dpToPx(1f).toInt()
                    startToStart = -1
                    endToEnd = R.id.jpj
                }
                ViewUtils5.applyConstraintParams(anchorView, anchorLayoutParams)
            }
            // The anchor badge and an avatar cutout (8dp radius, 12dp offsets) show only when the
            // model has an anchor mark that the avatar does not draw itself. Otherwise every
            // cutout value is reset to zero.
            if (model.anchorMark != null && !avatarView.getDrawAnchorMark()) {
                ViewUtils5.setVisibility(0, anchorView)
                avatarView.setCutoutRadius(DisplayUtils3.dpToPx(8f).toInt().toFloat())
                avatarView.setCutoutStartOffset(DisplayUtils3.dpToPx(12f).toInt().toFloat())
                avatarView.setCutoutTopOffset(DisplayUtils3.dpToPx(12f).toInt().toFloat())
            } else {
                ViewUtils5.setVisibility(4, anchorView)
                avatarView.setCutoutRadius(0f)
                avatarView.setCutoutStartOffset(0f)
                avatarView.setCutoutTopOffset(0f)
            }
            ViewUtils5.setViewVisibility(waveHintText, View.VISIBLE)
            val context = messageContext
            // With waves enabled, the hint names the model's user (R.string.oks). Otherwise it
            // names the context's current user (R.string.oku), which is null when there is no
            // context.
            if (context != null && context.waveEnabled) {
                waveHintText.text = waveHintText.context.resources.getString(
                    R.string.oks,
                    TextFormatter5.getInstance().format(UserNameFormatter.format(model.user))
                )
            } else {
                val resources = waveHintText.context.resources
                val formatter = TextFormatter5.getInstance()
                val currentContext = messageContext
                val currentUser = currentContext?.currentUser
                waveHintText.text = resources.getString(R.string.oku, formatter.format(UserNameFormatter.format(currentUser)))
            }
            ViewUtils5.setViewVisibility(waveButton, View.GONE)
        }
    }

    /**
     * The report and event are sent before the transition begins. isPlaying is flipped before
     * updateWaveLayout, so the rebuilt layout takes the playing branch.
     */
    fun sendWave(
        context: MessageContext3,
        model: MODEL,
        payloads: List<Any>
    ) {
        val chatManager = context.chatManager
        val userId = model.userId
        val messageId = model.messageId
        val waveState = model.waveState
        // Without a waveState, index 0 is reported.
        chatManager.reportRange(waveState?.sampleIndex ?: 0, userId, messageId)
        LiveEventFactory.createEvent("livesdk_anchor_wave").apply {
            setDataChannelLogs(context.dataChannel)
            putValue(model.userId, "to_user_id")
            putValue(model.messageId, "msg_id")
            // is_follow is logged as the string "1" or "0", while the other flags below are logged
            // as the integers 1 or 0.
            putValue(
                if (waveState?.isFollowing == true) "1" else "0",
                "is_follow"
            )
            putValue("wave", "scene")
            putValue(model.userRole, "admin_type")
            waveState?.waveData?.let { waveData ->
                putValue(waveData.algorithmVersion, "algorithm_version")
                putValue(if (waveData.isAlgHit) 1 else 0, "is_alg_hit")
                putValue(waveData.predictScore, "predict_score")
                putValue(if (waveData.isRewatch) 1 else 0, "is_rewatch")
            }
            // When there is no waveState, click_interval is logged as null.
            putValue(
                waveState?.let { SystemClock.uptimeMillis() - it.startTime },
                "click_interval"
            )
            putValue(if (model.isAnchorMarked()) 1 else 0, "is_mark")
            // The live type comes from the LiveModeChannel entry of the data channel. It is null
            // when there is no channel or no entry.
            setLiveType((context.dataChannel?.get(LiveModeChannel::class.java) as LiveMode?)?.logStreamingType)
            send()
        }
        val rootView = itemView
        if (rootView is ViewGroup) {
            TransitionManagerHelper.beginTransition(
                rootView, TransitionGroup().apply {
                    // The content and anchor fade out, the hint fades, the button and anchor
                    // slide, and the highlight wobbles, all over 200 ms.
                    addTransition(DismissEvent6().apply {
                        targets.add(contentView)
                        duration = 200L
                    })
                    addTransition(FadeTransition().apply {
                        targets.add(waveHintText)
                        duration = 200L
                    })
                    addTransition(SlideTransition3(2).apply {
                        targets.add(waveButton)
                        duration = 200L
                    })
                    addTransition(SlideTransition3(1).apply {
                        targets.add(anchorView)
                        duration = 200L
                    })
                    addTransition(DismissEvent6().apply {
                        targets.add(anchorView)
                        duration = 200L
                    })
                    addTransition(WobbleTransition().apply {
                        targets.add(highlightView)
                        animationDuration = 200L
                    })
                })
        }
        // With a null waveState nothing is marked as playing, so the layout below stays in the
        // not-playing arrangement.
        waveState?.isPlaying = true
        updateWaveLayout(model, payloads)
    }

    /**
     * Ends any running transition when the row leaves the window, so no animation keeps running on
     * a detached view.
     */
    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        val rootView = itemView
        if (rootView is ViewGroup) {
            TransitionManagerHelper.endTransition(rootView)
        }
    }
}
