/*
 * Renders one chat comment as a floating bubble and hides it after a computed delay. bindMessage
 * swaps in a view built by IPublicScreenService and stores the message and user. It then picks the
 * display time through getDuration, schedules smallMoreView.onHidden on the main thread,
 * optionally plays a 200 ms scale and fade-in, and reports a show event. reportEvent sends the
 * userId, cancelCount and showDuration set during binding, so binding must come before reporting.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.livesdk.comp.api.game.GameFreeTimeChannel
import com.bytedance.android.livesdk.livesetting.game.GameFloatWindowMsgStrategySetting
import com.bytedance.android.livesdk.model.message.ChatMessage
import com.bytedance.android.livesdkapi.host.ILiveGameService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 直播间小转播浮窗_聊天评论消息气泡 view
 */
class FloatingCommentView @JvmOverloads constructor(
    private val context: Context,
    attr: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle) {

    /**
     * The view is looked up on first read, after the layout has been inflated, and then cached, so
     * later reads skip findViewById.
     */
    var ivGameCloseFromXml: LiveIconView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.l2i)
            }
            return field
        }

    var smallMoreView: SmallMoreView? = null

    /**
     * Pending auto-hide coroutine. Each bind cancels the previous one, so only the latest
     * message's timer hides the view.
     */
    var chatJob: Job? = null

    val backgroundDrawable = GradientDrawable()

    var isExpanded: Boolean = true

    var isVisible: Boolean = true

    var dataChannel: DataChannel? = null

    private val roomId: Long by lazyVar { 0L }

    private val anchorId: String by lazyVar { "" }

    var userId: Long = 0L

    var cancelCount = 0

    var chatMessage: ChatMessage? = null

    var blackColor = ResourceUtils.getColorResource(R.color.cv)

    private var showDuration: Long = 2000L

    val commentView : ConstraintLayout

    val contentView: ConstraintLayout

    /**
     * The animator has no target object; its update listener applies the value to this view's
     * scale, growing it from 80% to full size.
     */
    private var scaleInAnimator = ObjectAnimator.ofFloat(0.8f, 1f).apply {
        duration = 200
        addUpdateListener {
            val animatedValue = it.animatedValue as Float
            scaleX = animatedValue
            scaleY = animatedValue
        }
    }

    private var fadeInAnimator = ObjectAnimator.ofFloat(0f, 1f).apply {
        duration = 200
        addUpdateListener {
            val animatedValue = it.animatedValue as Float
            alpha = animatedValue
        }
    }

    /**
     * Reused between calls and cleared at the start of each strategy run, so labels from an
     * earlier message do not leak in.
     */
    private val strategyParams: HashMap<String, Any?> = HashMap()

    init {
        // Inflation must come first, because the close icon getter and both findViewById calls
        // below need the inflated children.
        inflate(context, R.layout.hr1, this)
        // Clicking the close icon only sends the cancel event here.
        ViewHelper.setClickListener(ivGameCloseFromXml, View.OnClickListener {
            reportEvent(false)
        })
        backgroundDrawable.shape = GradientDrawable.RECTANGLE
        backgroundDrawable.cornerRadius = DensityUtils.dpToPx(4)
        commentView = findViewById<ConstraintLayout>(R.id.e1g)
        contentView = findViewById(R.id.uz2)
    }

    fun bindMessage(message: ChatMessage, isExpanded: Boolean, isVisible: Boolean, cancelCount: Int, startGrow: Boolean) {
        this.isExpanded = isExpanded
        this.isVisible = isVisible
        this.cancelCount = cancelCount

        val service = ServiceManager.getService(IPublicScreenService::class.java)
        val chatMessageView = service.general(dataChannel?.cutSameHelper, context, message)

        // 更新持有的 message 和 userId
        this.chatMessage = message
        this.userId = message.atUser?.id ?: 0L

        // 重置布局
        ViewHelper.removeAllChildren(commentView)

        // 添加新内容
        commentView.addView(
            chatMessageView,
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // 重置定时任务
        chatJob?.cancel()
        // chatMessage is assigned above before this call, so the strategy labels come from the
        // message being bound.
        showDuration = getDuration()
        // Launched in GlobalScope, so the job lives until it finishes or a later bind cancels it.
        chatJob = GlobalScope.launch(Dispatchers.Main) {
            delay(showDuration)
            smallMoreView?.onHidden(this@FloatingCommentView, false)
        }
        backgroundDrawable.color = blackColor
        contentView.background = backgroundDrawable

        if (startGrow) {
            // Cancelling first restarts both animations from their start values if a previous grow
            // is still running.
            scaleInAnimator.cancel()
            fadeInAnimator.cancel()
            scaleInAnimator.start()
            fadeInAnimator.start()
        }
        reportEvent(true)
    }

    fun reportEvent(isShownEvent: Boolean) {
        val event = if (isShownEvent) {
            "livesdk_anchor_floating_comment_msg_show"
        } else {
            "livesdk_anchor_floating_comment_msg_cancel"
        }
        with (LiveEventFactory.createEvent(event)) {
            putValue(roomId, "room_id")
            putValue(anchorId, "anchor_id")
            putValue(userId, "user_id")
            putValue(showDuration, "show_duration")
            putValue(cancelCount, "cancel_cnt")
            send()
        }
    }

    /**
     * 根据策略获取显示时长
     */
    private fun getDuration() : Long {
        // With the chat strategy enabled, the duration comes from the game service's strategy;
        // otherwise it depends only on whether the dialog is open.
        if (GameFloatWindowMsgStrategySetting.getConfig().enableStrategyChat) {
            strategyParams.clear()
            // 添加评论标签特征为策略参数
            chatMessage?.commentLabelScores?.let { commentLabels ->
                commentLabels.forEach { strategyParams[it.labelName] = it.score }
            }
            // 获取是否空闲状态，来影响时长
            val isFreeTime = dataChannel?.get(GameFreeTimeChannel::class.java) ?: false
            // A null dataChannel counts as not free and sends 0.
            strategyParams["is_free_time"] = if (isFreeTime) 1 else 0
            val scene = StrategyScene.FLOAT_WINDOW_MSG_STRATEGY_ANDROID
            val params = strategyParams
            var result: Any? = null
            // When no strategy is registered for the scene, result stays null and falls through to
            // the second show time.
            if (ServiceManager.getService(ILiveGameService::class.java).hasStrategy(scene.key)) {
                result = ServiceManager.getService(ILiveGameService::class.java).runStrategy(scene.key, params, scene.key)
                Logger.i("GameLiveClientAiManager", "runStrategy scene :${scene.key} params:$params result:$result")
            }
            Logger.d("GameSmallMsgStrategy", "strategy result = $result")

            // Only a positive Long other than 100 counts. For example, 3000L is logged as 3000,
            // while null, 100L or an Int value are logged as -1.
            val strategyResult = if (result is Long && result > 0 && result != 100L) {
                result
            } else {
                -1L
            }
            LiveEventFactory.createEvent("livesdk_anchor_floating_comment_msg_show_strategy").apply {
                putValue(roomId, "room_id")
                putValue(anchorId, "anchor_id")
                putValue(userId, "user_id")
                putValue(cancelCount, "cancel_cnt")
                putValue(strategyResult, "msg_strategy")
                send()
            }
            // The same test picks the config's first show time for a qualifying result and the
            // second one for anything else.
            return if (result is Long && result > 0 && result != 100L) {
                GameFloatWindowMsgStrategySetting.getConfig().strategyChatShowTimeOne.toLong()
            } else {
                GameFloatWindowMsgStrategySetting.getConfig().strategyChatShowTimeTwo.toLong()
            }
        } else {
            // Example: with the dialog open the bubble stays for 5000 ms, otherwise for 2000 ms.
            val duration = if (smallMoreView?.isDialogOpen().isTrue()) {
                5000L
            } else {
                2000L
            }
            return duration
        }
    }
}
