package app.ui

import Y.ActionConsumer4
import app.lambda.AnimationEndAdapter
import Y.LiveCallbackDispatcher2
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.event.LiveBoostCardFreshChannel
import com.bytedance.android.livesdk.livesetting.rank.AudienceListPromoteAwarenessTypeSetting
import com.bytedance.android.livesdk.rank.impl.boostcard.LiveBoostCardApi
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS180S0000000_6
import kotlin.jvm.internal.AwS365S0200000_6
import org.json.JSONObject

abstract class BoostCardWidget(hme: AudienceRankCallback) : GiftEventListener2 {
    companion object {
        @JvmStatic
        fun formatCount(l: Long): String {
            return if (l in 10000L..999999L) {
                buildString {
                    append(ViewUtils5.format(Locale.getDefault(), "%.1f", (l.toDouble() / 1000)))
                    append('K')
                }
            } else if (l >= 1000000L) {
                buildString {
                    append(ViewUtils5.format(Locale.getDefault(), "%.1f", (l.toDouble() / 1000000)))
                    append('M')
                }
            } else if (l >= 1000L) {
                val sb = StringBuffer(l.toString())
                sb.insert(1, ',')
                sb.toString()
            } else {
                l.toString()
            }
        }
    }

    val callback: BoostCardCallback = hme
    var dataChannel: DataChannel? = null
    var lastUpdateTime: Long = 0
    var maxPoints: Long = 0
    var pointCounter: Int = 0
    var pointsEnabled: Boolean = false
    val pointsList = ArrayList<Long>()
    var userId: Long = 0
    var hideTime: Long = 0

    // View references
    var gradientView: View? = null
    var widthAdjustView: View? = null
    var leftText: TextView? = null
    var countText: TextView? = null
    var animationView: BoostAnimationView? = null
    var avatarView: AvatarView6? = null
    var extraText: TextView? = null
    var iconView: LiveIconView? = null
    var viewersIcon: View? = null
    var labelView: View? = null

    // Animation constants
    val isRtl = DisplayUtils3.isRtl()
    val direction = if (DisplayUtils3.isRtl()) -1 else 1
    val largeSize = DisplayUtils3.dpToPx(60.0f)
    val smallSize = DisplayUtils3.dpToPx(24.0f)

    val interpolator = DeferredValue2.lazy(AFwS180S0000000_6.`get$arr$`(383))
    val disposables = DisposableBag()

    abstract fun getEventParams(): Map<String, String>

    fun lazyInterpolator(): BezierInterpolator3 {
        return interpolator.value as BezierInterpolator3
    }

    fun updatePointsText(l: Long) {
        if (maxPoints < l) {
            maxPoints = l
        }
        val currentText = countText?.text?.toString()
        val newText = if (!isRtl) {
            DisplayUtils3.getStringFormatted(R.string.pe3, formatCount(maxPoints))
        } else {
            DisplayUtils3.getStringFormatted(R.string.pe4, formatCount(maxPoints))
        }
        if (newText == currentText) return
        countText?.setText(newText)
        countText?.measure(0, 0)
        val measuredWidth = countText?.measuredWidth ?: 0
        if (measuredWidth > DisplayUtils3.dpToPx(48.0f).toInt()) {
            countText?.let {
                it.setTextSize(9.0f)
                val lp = it.layoutParams
                lp.width = DisplayUtils3.dpToPx(48.0f).toInt()
                ViewUtils5.applyLayoutParams(it, lp)
            }
        } else {
            countText?.let {
                it.setTextSize(11.0f)
                val lp = it.layoutParams
                lp.width = measuredWidth
                ViewUtils5.applyLayoutParams(it, lp)
            }
        }
        callback.onPointsChanged()
    }

    open fun onCardUsed() {
        BoostCardState.status.isShowing = false
        BoostCardState.status.isLoaded = true
        BoostCardEventBus.post(PromoteStatusCode(3))
    }

    open fun showBoostCard(z: Boolean) {
        val serverTime = BoostCardState.status.expiredTime - TimeUtils5.getServerTime()
        if (serverTime <= 0) {
            BoostCardState.status.isShowing = false
            return
        }
        BoostCardState.status.isShowing = true
        val ml = BoostCardState.status
        val taskId = ml.taskId
        val cardId = ml.cardId
        val taskSource = ml.taskSource
        val x = LiveEventFactory.createEvent("boost_card_start_show")
        x.setChannelGlobals()
        x.putValue(taskId, "task_id")
        x.putValue(cardId, "card_id")
        x.putValue(UserService.getInstance().user().currentUserId, "user_id")
        x.putValue(taskSource, "task_source")
        x.eventLogger()
        if (z) {
            dataChannel?.nU(LiveBoostCardFreshChannel::class.java, PromoteStatusCode(1))
        } else {
            BoostCardEventBus.post(PromoteStatusCode(1))
        }
        disposables.add(
            Observable4.timer(serverTime, TimeUnit.MILLISECONDS)
                .subscribeOn(IoScheduler2.ioScheduler())
                .observeOn(MainScheduler.mainScheduler())
                .subscribe(ActionConsumer4(this, 197))
        )
    }

    open fun bind(view: View?, owner: LifecycleOwner, channel: DataChannel?) {
        gradientView = view?.findViewById(R.id.qsc)
        widthAdjustView = view?.findViewById(R.id.qsd)
        viewersIcon = view?.findViewById(R.id.viewers_icon)
        labelView = view?.findViewById(R.id.qse)
        leftText = view?.findViewById(R.id.qsh)
        countText = view?.findViewById(R.id.qsb)
        animationView = view?.findViewById(R.id.qsg)
        avatarView = view?.findViewById(R.id.qsf)
        extraText = view?.findViewById(R.id.z8b)
        dataChannel = channel
        userId = channel?.cd0(ZeroLongStateA::class.java) ?: 0L
        iconView = view?.findViewById(R.id.qsj)

        countText?.setTextColor(ThemeAttributeResolver.resolveThemeColor(R.attr.ek1, leftText))

        leftText?.apply {
            maxWidth = DisplayUtils3.dpToPx(48.0f).toInt()
            (layoutParams as? FrameLayout.LayoutParams)?.apply {
                gravity = 17
                marginStart = DisplayUtils3.dpToPx(6.0f).toInt()
                marginEnd = DisplayUtils3.dpToPx(4.0f).toInt()
            }
            ellipsize = TextUtils.TruncateAt.END
        }

        countText?.apply {
            maxWidth = DisplayUtils3.dpToPx(48.0f).toInt()
            ellipsize = TextUtils.TruncateAt.END
            setSingleLine(true)
            setIncludeFontPadding(false)
        }
        countText?.setGravity(17)
        (countText?.layoutParams as? FrameLayout.LayoutParams)?.apply {
            gravity = 17
            marginStart = DisplayUtils3.dpToPx(6.0f).toInt()
            marginEnd = DisplayUtils3.dpToPx(4.0f).toInt()
        }

        gradientView?.let { gv ->
            val gd = GradientDrawable()
            gd.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            gd.shape = GradientDrawable.RECTANGLE
            val baseColor = ThemeAttributeResolver.resolveThemeColorFromContext(
                R.attr.er1,
                LiveThemeUtils.wrapWithLiveTheme(gv.context)
            )
            gd.colors = intArrayOf(ColorUtils9.adjustAlpha(baseColor, 0), baseColor)
            gd.cornerRadius = DisplayUtils3.dpToPx(12.0f).toInt().toFloat()
            gv.setBackground(gd)
        }

        (widthAdjustView?.layoutParams as? ConstraintLayoutParams)?.apply {
            width = -2
            widthAdjustView?.let { ViewUtils5.applyMarginLayoutParams(it, this as ViewGroup.MarginLayoutParams) }
        }

        EventBus13.register("live_boost_use_card", this)

        disposables.add(
            EventBus10.getInstance().ofType(FollowResult3::class.java)
                .subscribe(ActionConsumer4(this, 201))
        )

        channel?.aG2(
            owner,
            LiveBoostCardFreshChannel::class.java,
            AwS365S0200000_6(view, this, 61)
        )

        disposables.add(
            EventBus10.getInstance().ofType(PromoteStatusCode::class.java)
                .subscribe(LiveCallbackDispatcher2(view, this, 35))
        )

        disposables.add(
            EventBus10.getInstance().ofType(BoostEvent::class.java)
                .subscribe(LiveCallbackDispatcher2(view, this, 36))
        )

        val room = dataChannel?.cd0(RoomChannel::class.java) as Room?
        val isLocal = dataChannel?.cd0(UserIsAnchorChannel::class.java) ?: false

        if (room != null) {
            val mBoostCardRoomStatus = room.mBoostCardRoomStatus
            if (mBoostCardRoomStatus != null && mBoostCardRoomStatus.mIsBoosting && isLocal) {
                BoostCardState.status.apply {
                    expiredTime = mBoostCardRoomStatus.mExpiredTime * 1000
                    imagePath = mBoostCardRoomStatus.mImagePath
                    cardId = mBoostCardRoomStatus.mCardId.toString()
                    taskId = mBoostCardRoomStatus.mTaskId
                    taskSource = mBoostCardRoomStatus.mTaskSource.toString()
                }
                disposables.add(
                    Observable4.timer(5, TimeUnit.MILLISECONDS)
                        .subscribeOn(IoScheduler2.ioScheduler())
                        .observeOn(MainScheduler.mainScheduler())
                        .subscribe(ActionConsumer4(this, 199))
                )
            } else if (room != null) {
                val mBoostCardRoomStatus2 = room.mBoostCardRoomStatus
                if (mBoostCardRoomStatus2 != null && mBoostCardRoomStatus2.mExpiredTime > 0 && isLocal) {
                    BoostCardState.status.apply {
                        expiredTime = if (room == null) 0L else (room?.mBoostCardRoomStatus?.mExpiredTime ?: 0L) * 1000
                        imagePath = if (room == null) "" else room?.mBoostCardRoomStatus?.mImagePath ?: ""
                        cardId = if (room == null) "" else room?.mBoostCardRoomStatus?.mCardId?.toString() ?: ""
                        taskId = if (room == null) "" else room?.mBoostCardRoomStatus?.mTaskId ?: ""
                        taskSource = if (room == null) "" else room?.mBoostCardRoomStatus?.mTaskSource?.toString() ?: ""
                        isLoaded = true
                    }
                    ServiceLocator12.getInstance()
                    disposables.add(
                        (ServiceLocator12.getService(LiveBoostCardApi::class.java) as LiveBoostCardApi)
                            .queryUserStatus(userId, false)
                            .subscribeOn(IoScheduler2.ioScheduler())
                            .observeOn(MainScheduler.mainScheduler())
                            .subscribeWith(BoostStatusConsumer, LiveConsumeBoostCardCheckFlareResume3Reporter)
                    )
                }
            }
        }
    }

    open fun onDestroy() {
        EventBus13.unregister("live_boost_use_card", this)
        disposables.clear()
        BoostCardState.timestamp = 0L
        BoostCardState.status = BoostCardStatus()
        (BoostCardState.statusMap as LinkedHashMap<*, *>).clear()
        BoostCardEventBus.isProcessing = false
        BoostCardEventBus.queue.clear()
        gradientView?.let { ViewUtils5.setViewVisibility(8, it) }
        labelView?.let { ViewUtils5.setViewVisibility(8, it) }
        widthAdjustView?.layoutParams?.width = 0
        leftText?.let { ViewUtils5.setTextViewVisibility(it, 8) }
        countText?.let { ViewUtils5.setTextViewVisibility(it, 8) }
        animationView?.let { ViewUtils5.setAnimationViewVisibility(8, it) }
        iconView?.let { ViewUtils5.setIconVisibility(it, 8) }
        avatarView?.let { ViewUtils5.setAvatarVisibility(it, 8) }
        pointCounter = 0
        pointsEnabled = false
        pointsList.clear()
    }

    fun playEntranceAnimation() {
        if (BoostCardState.status.imagePath.isEmpty() || avatarView == null) {
            BoostCardEventBus.processQueue()
            return
        }
        avatarView?.let {
            ImageLoader9.loadAvatar(it, "tiktok_live_interaction_demand_1", BoostCardState.status.imagePath)
        }
        avatarView?.let { ViewUtils5.setAvatarVisibility(it, 0) }

        val animatorSet = AnimatorSet()
        val objectAnimator = ObjectAnimator.ofFloat(avatarView, View.ALPHA, 0.0f, 1.0f).apply {
            duration = 200
            interpolator = lazyInterpolator()
        }
        val animatorSet2 = AnimatorSet()
        val animatorSet3 = AnimatorSet()
        val animatorSet4 = AnimatorSet()
        val ofFloat5 = ObjectAnimator.ofFloat(avatarView, View.SCALE_X, 6.0f, 6.0f).apply {
            duration = 80
            interpolator = lazyInterpolator()
        }
        val ofFloat6 = ObjectAnimator.ofFloat(avatarView, View.SCALE_Y, 6.0f, 6.0f).apply {
            duration = 80
            interpolator = lazyInterpolator()
        }
        val ofFloat7 = ObjectAnimator.ofFloat(avatarView, View.SCALE_X, 6.0f, 4.0f).apply {
            duration = 120
            interpolator = lazyInterpolator()
        }
        val ofFloat8 = ObjectAnimator.ofFloat(avatarView, View.SCALE_Y, 6.0f, 4.0f).apply {
            duration = 120
            interpolator = lazyInterpolator()
        }
        animatorSet3.playTogether(ofFloat5, ofFloat6)
        animatorSet4.playTogether(ofFloat7, ofFloat8)
        animatorSet2.playSequentially(animatorSet3, animatorSet4)
        val ofFloat9 = ObjectAnimator.ofFloat(avatarView, View.TRANSLATION_Y, DisplayUtils3.dpToPx(160.0f), DisplayUtils3.dpToPx(160.0f)).apply {
            duration = 200
            interpolator = lazyInterpolator()
        }
        val ofFloat10 = ObjectAnimator.ofFloat(
            avatarView, View.TRANSLATION_X,
            direction * DisplayUtils3.dpToPx(150.0f),
            (-1 * direction) * DisplayUtils3.dpToPx(25.0f)
        ).apply {
            duration = 200
            interpolator = lazyInterpolator()
        }
        animatorSet.playTogether(objectAnimator, animatorSet2, ofFloat9, ofFloat10)
        animatorSet.addListener(AnimationEndAdapter(this, 23))
        animatorSet.start()
    }

    fun reportPromoteShow() {
        if (BoostCardState.isBoostActive()) {
            val elapsed = if (hideTime > 0) (System.currentTimeMillis() - hideTime) / 1000 else 0L
            val permanent = AudienceListPromoteAwarenessTypeSetting.enableCoolDown()
            val x = LiveEventFactory.createEvent("livesdk_liveroom_promote_effect_show")
            x.setChannelGlobals()
            x.putValue(if (permanent) "periodic" else "permanent", "effect_show_strategy")
            x.putValue(if (elapsed > 0) elapsed else null, "between_show_sec")
            x.eventLogger()
        }
        EventSender2.dispatchEvent(
            "live_promote_event",
            JSONObject().put("top_right_showing", true),
            System.currentTimeMillis(),
            false
        )
    }

    fun reportPromoteHide() {
        hideTime = System.currentTimeMillis()
        EventSender2.dispatchEvent(
            "live_promote_event",
            JSONObject().put("top_right_showing", false),
            System.currentTimeMillis(),
            false
        )
    }

    fun reportBoostPoints(l: Long) {
        if (pointsEnabled && ++pointCounter >= 10) {
            pointCounter = 0
            pointsList.add(l)
            EventSender2.dispatchEvent(
                "live_boost_card_event",
                JSONObject().put("points", pointsList.toString()),
                System.currentTimeMillis(),
                false
            )
        }
    }

    final override fun onBoostCardMessage(wi: Js2NativeEvent) {
        if ("live_boost_use_card" == wi.eventName) {
            BoostCardState.status.expiredTime = (wi.eventData?.get("boost_end_time")?.asInt() ?: 0) * 1000L
            BoostCardState.status.imagePath = wi.eventData?.get("image_path")?.asString() ?: ""
            BoostCardState.status.cardId = wi.eventData?.get("card_id")?.asString() ?: ""
            BoostCardState.status.taskId = wi.eventData?.get("task_id")?.asString() ?: ""
            BoostCardState.status.taskSource = (wi.eventData?.get("task_source")?.asInt() ?: 0).toString()
            showBoostCard(false)
        }
    }
}
