package app.ui

import app.listener.CardCallbackListener
import app.listener.CardRunnable
import app.listener.CardUpdateListener

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import com.bytedance.android.livesdk.broadcast.LiveCenterCueEvent
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS193S0000000_17
import kotlin.jvm.internal.AwS143S0201000_17

import webcast.data.RealtimeLiveCenterWhiteBoxPreviewIM

class LiveCenterPreviewCard(view: View, val previewData: RealtimeLiveCenterWhiteBoxPreviewIM) :
    CueCard(
        CueType.PREVIEW_WATCH_XL,
    ) {
    val layoutListener = GlobalLayoutDispatcher(this, 4)
    val interpolatorLazy = LazyUtils.create(AFwS193S0000000_17.`get$arr$`(207))
    val backgroundView: AvatarView1? = view.findViewById(R.id.beq)

    val rootView: ViewGroup? = view.findViewById(R.id.r4h)
    val bigCardText: TextView? = view.findViewById(R.id.r4f)

    init {
        // Looked up, but the result is not kept.
        view.findViewById<View>(R.id.svl)
    }

    val hideRunnable = CardRunnable(this, 209)
    var shownTime = 0L
    var disappearReported = false
    override fun getDisplayDuration(): Int {
        return 72
    }

    override fun getCardView(): View? {
        return rootView
    }

    override fun showCard() {
        val animDuration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) {
            1.toLong() * 0
        } else {
            300L
        }
        shownTime = System.currentTimeMillis()
        ViewUtils2.startAnimation(
            ObjectAnimator.ofFloat(rootView, View.ALPHA, 0f, 1f).setDuration(animDuration),
        )
        MainHandlerProvider.postDelayed(hideRunnable, 10_000)
    }

    override fun onDetach() {
        rootView?.viewTreeObserver?.also {
            it.removeOnGlobalLayoutListener(layoutListener)
            ListenerUtils.unregisterObserver(
                it,
                layoutListener,
                ViewTreeObserver.OnGlobalLayoutListener::class.java,
            )
        }
    }

    override fun getReportParams(reason: String): Map<String, String> {
        return MapUtils4.singletonMap("preview_viewer_cnt" to "${previewData.viewer}")
    }

    override fun animateOut(onEnd: AwS143S0201000_17) {
        val animDuration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) {
            1.toLong() * 0
        } else {
            150L
        }
        if (!disappearReported) {
            disappearReported = true
            CueTrackerUtil.reportCuesMsgClick(
                if (shownTime != 0L) System.currentTimeMillis() - shownTime else 0L,
                getDataChannel(),
                "0",
                CueSubType.SUB_TYPE_DISAPPEAR.type,
                "",
            )
        }
        MainHandlerProvider.removeCallbacks(hideRunnable)
        getDataChannel()?.put(LiveCenterCueEvent::class.java, 0f)
        updateBackground(false)
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = animDuration
            interpolator = interpolatorLazy.getValue() as CueInterpolator
            addUpdateListener(CardUpdateListener(this@LiveCenterPreviewCard, 55))
            addListener(
                CardCallbackListener(
                    this@LiveCenterPreviewCard,
                    onEnd,
                    14,
                ),
            )
            start()
        }
    }

    override fun bindCard(set: ConstraintSetEditor) {
        bigCardText?.text = previewData.bigCardText
        set.setHeight(
            R.id.r4h,
            ResourceUtils4.dpToPx(64f).toInt(),
        )
        updateBackground(true)
        widget?.view?.requestLayout()
        rootView?.viewTreeObserver?.also {
            it.addOnGlobalLayoutListener(layoutListener)
            ListenerUtils.registerObserver(
                it,
                layoutListener,
                ViewTreeObserver.OnGlobalLayoutListener::class.java,
            )
        }
    }

    override fun isSameKind(card: CueCard): Boolean {
        return card is ViolationCard2
    }

    fun updateBackground(isEnd: Boolean) {
        val backgroundView = backgroundView ?: return
        val context = backgroundView.context ?: return
        val isRtl = ResourceUtils4.isRtl()
        val drawable = if (isEnd) {
            if (isRtl) {
                DrawableUtils2.getDrawable(context, R.drawable.end)
            } else {
                DrawableUtils2.getDrawable(context, R.drawable.enc)
            }
        } else {
            if (isRtl) {
                DrawableUtils2.getDrawable(context, R.drawable.enn)
            } else {
                DrawableUtils2.getDrawable(context, R.drawable.enl)
            }
        }
        this.backgroundView?.background = drawable
    }

    override fun getPriority(): Int {
        return 37
    }

    override fun getLayoutType(): Int {
        return 1
    }
}
