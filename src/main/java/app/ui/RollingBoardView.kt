/*
 * A vertical LinearLayout that cycles through BoardDataNew entries, each showing a title, an icon
 * and a subtitle. injectData resets the state and either starts rolling or shows a single entry.
 * Rolling uses an Observable interval observed on the main thread, and its ticks go to
 * SwitchingConsumer2. showNext picks entries in turn through curIndex. showData lays out the first
 * entry directly; when animation is enabled, later entries slide the old icon and subtitle up
 * while the "next" views slide in from below. lastData decides which path showData takes, and
 * rollingDisposable marks a running timer, which is disposed on cancel and on detach.
 */
package app.ui

import Y.LiveCallbackConsumer2
import Y.SwitchingConsumer2
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

class RollingBoardView : LinearLayout {
    /**
     * This is non-null only while an interval subscription exists; startRolling checks it so that
     * it does not start twice.
     */
    var rollingDisposable: Disposable? = null
    /**
     * When this is null, the next showData does the full, non-animated layout.
     */
    var lastData: BoardDataNew? = null
    /**
     * setAnimation cancels the previous animator before creating a new one, so only one shake runs
     * at a time.
     */
    var rollAnimator: Animator? = null
    val dataList = ArrayList<BoardDataNew>()
    /**
     * Incremented on every showNext call and taken modulo the list size; with 3 entries, the
     * indices shown are 0, 1, 2, 0 and so on.
     */
    var curIndex = INITIAL_INDEX
    /**
     * Milliseconds between ticks. injectData replaces the value only when it is given a non-null
     * time.
     */
    var rollInterval = 5000L
    /**
     * When this is false, showData always takes the direct layout path and no shake runs.
     */
    var animEnabled = true

    val contentView: TextView
    val iconView: LiveIconView
    val subtitleView: TextView
    val nextIconView: LiveIconView
    val nextSubtitleView: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        orientation = VERTICAL
        // The layout is inflated into this view. The icon and subtitle views each have a "next"
        // twin that slides in during animated changes.
        ViewHooks.inflate(ViewHooks.layoutInflaterOf(context), R.layout.h9g, this, true)
        contentView = findViewById(R.id.znl)
        iconView = findViewById(R.id.l58)
        subtitleView = findViewById(R.id.yne)
        nextIconView = findViewById(R.id.l5c)
        nextSubtitleView = findViewById(R.id.yni)
    }

    private fun setAnimation(view: View) {
        // Rotation keyframes go 0, -9, 0, 9 and back to 0 degrees over 1000 ms, which shakes the
        // view.
        val rotateHolder = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.25f, -9f),
            Keyframe.ofFloat(0.5f, 0f),
            Keyframe.ofFloat(0.75f, 9f),
            Keyframe.ofFloat(1f, 0f)
        )
        rollAnimator?.cancel()
        rollAnimator = ObjectAnimator.ofPropertyValuesHolder(view, rotateHolder)
        rollAnimator?.apply {
            duration = 1000
            interpolator = ElasticSineInterpolator()
            addListener(ViewWidthResetListener(view, this@RollingBoardView))
            start()
        }
    }

    fun cancelRolling() {
        log("cancelRolling isDisposed:${rollingDisposable?.isDisposed}")
        // Dispose is skipped when the timer is already disposed or absent. The field is cleared in
        // every case so that startRolling can start again.
        if (rollingDisposable?.isDisposed != true) {
            rollingDisposable?.dispose()
        }
        rollingDisposable = null
    }

    public fun injectData(autoStart: Boolean, animate: Boolean, time: Long?, boardDataNewList: List<BoardDataNew>) {
        log("injectData boardDataNewList.size:${boardDataNewList.size} autoStart:${autoStart}")
        // The list is replaced and the index and lastData are reset, so the next entry gets the
        // full layout; any running timer is stopped.
        dataList.clear()
        dataList.addAll(boardDataNewList)
        curIndex = INITIAL_INDEX
        lastData = null
        cancelRolling()
        animEnabled = animate
        if (time != null) {
            rollInterval = time
        }
        // A fixed title height is used once any item carries a subtitle
        val hasSubtitle = boardDataNewList.any {
            // True if at least one entry has a non-empty subtitle; in that case the title gets a
            // fixed height of 12 dp converted to px.
            it.subtitle.isNotEmpty()
        }
        val contentLayoutParams = contentView.layoutParams
        if (hasSubtitle) {
            contentLayoutParams.height = DimenUtils.dpToPx(12)
        } else {
            contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        ViewHooks.setLayoutParams(contentView, contentLayoutParams)
        if (autoStart) {
            startRolling()
        } else {
            showNext()
        }
    }

    private fun startRolling() {
        log("startRolling")
        // An empty list does nothing. A single entry is shown once with no timer. A timer that is
        // already running is left alone.
        if (dataList.isEmpty()) {
            log("startRolling return")
           return
        }
        if (dataList.size == 1) {
            showNext()
            return
        }
        if (rollingDisposable != null) {
            log("startRolling return as isRunning")
            return
        }
        showNext()
        // The first entry is shown at once. Ticks then follow every rollInterval, and the first
        // tick also waits one interval. Work is subscribed on IO and observed on the main thread
        // so the consumer can touch the views.
        rollingDisposable = Observable.interval(rollInterval, rollInterval, TimeUnit.MILLISECONDS)
            .subscribeOn(IoScheduler2.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe(SwitchingConsumer2(this, 42))
    }

    fun showNext() {
        if (dataList.isEmpty()) {
            return
        }
        // The post-increment shows the current index and then advances it.
        showData(ListProtector.get(dataList, curIndex++ % dataList.size))
    }

    fun showData(boardDataNew: BoardDataNew) {
        log("next boardDataNew:$boardDataNew")
        // The animated path runs only when an entry was shown before and animation is enabled.
        // Otherwise return@let falls through to the direct layout below.
        lastData?.let { lastBoard ->
            if (animEnabled.not()) return@let
            contentView.text = boardDataNew.title
            ViewHooks.setVisibility(contentView, if (boardDataNew.title.isEmpty()) View.GONE else View.VISIBLE)
            val animatorList = mutableListOf<Animator>()

            // The slide distance is the height of the icon's parent, or of the icon itself if
            // there is no parent View. For example, at 48 px the old icon moves from 0 to -48 and
            // the next icon moves from 48 to 0.
            val iconHeight = (iconView.parent as? View)?.measuredHeight ?: iconView.measuredHeight
            // The icon slides only when it differs from the previous one by equality; the subtitle
            // pair below always slides.
            if (lastBoard.icon != boardDataNew.icon) {
                ViewHooks.setTranslationY(iconView, 0f)
                animatorList.add(AnimatorFactory6.ofFloat(
                    iconView,
                    View.TRANSLATION_Y,
                    floatArrayOf(0f, iconHeight * -1f)
                ))
                boardDataNew.icon?.let {
                    applyIcon(nextIconView, it)
                }
                ViewHooks.setIconVisibility(nextIconView, View.VISIBLE)
                ViewHooks.setTranslationY(nextIconView, iconHeight.toFloat())
                val nextIconAnimator = AnimatorFactory6.ofFloat(
                    nextIconView,
                    View.TRANSLATION_Y,
                    floatArrayOf(iconHeight.toFloat(), 0f)
                )
                nextIconAnimator.addListener(NextIconAnimatorListener(nextIconAnimator, this, boardDataNew))
                animatorList.add(nextIconAnimator)
            }
            val subtitleHideAnimator = AnimatorFactory6.ofFloat(
                subtitleView,
                View.TRANSLATION_Y,
                floatArrayOf(0f, -1f * iconHeight)
            )
            ViewHooks.setVisibility(nextSubtitleView, View.VISIBLE)
            nextSubtitleView.text = boardDataNew.subtitle
            ViewHooks.translateY(iconHeight.toFloat(), nextSubtitleView)
            val subtitleShowAnimator = AnimatorFactory6.ofFloat(
                nextSubtitleView,
                View.TRANSLATION_Y,
                floatArrayOf(iconHeight.toFloat(), 0f)
            )
            subtitleShowAnimator.addListener(NextSubtitleAnimatorListener(subtitleShowAnimator, this, boardDataNew))
            animatorList.add(subtitleHideAnimator)
            animatorList.add(subtitleShowAnimator)

            // Every collected animator runs together.
            val animationSet = AnimatorSet().apply {
                playTogether(animatorList)
            }
            animationSet.start()

            // lastData is updated at once, not when the animation ends. The return then skips the
            // direct layout.
            lastData = boardDataNew
            return
        }
        // Direct layout rules: an empty title is hidden. A title with no subtitle fills the view
        // and is centered vertically. Otherwise the title wraps its content at the top start.
        ViewHooks.setVisibility(contentView, View.VISIBLE)
        if (boardDataNew.title.isEmpty()) {
            ViewHooks.setVisibility(contentView, View.GONE)
        } else if (boardDataNew.subtitle.isEmpty()) {
            contentView.gravity = Gravity.CENTER_VERTICAL
            val contentLayoutParams = contentView.layoutParams
            contentLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            contentLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            ViewHooks.setLayoutParams(contentView, contentLayoutParams)
        } else {
            contentView.gravity = Gravity.START or Gravity.TOP
            val contentLayoutParams = contentView.layoutParams
            contentLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            ViewHooks.setLayoutParams(contentView, contentLayoutParams)
        }
        contentView.text = boardDataNew.title
        val icon = boardDataNew.icon
        // A null icon hides the icon view.
        if (icon == null) {
            ViewHooks.setIconVisibility(iconView, View.GONE)
        } else {
            ViewHooks.setIconVisibility(iconView, View.VISIBLE)
            applyIcon(iconView, icon)
        }
        (if (boardDataNew.subtitle.isEmpty()) {
            ViewHooks.setVisibility(subtitleView, View.GONE)
        } else {
            ViewHooks.setVisibility(subtitleView, View.VISIBLE)
        })
        lastData = boardDataNew
        // The subtitle translation is reset and its text set, and a shake may follow.
        showSubtitle(this, boardDataNew)
    }

    fun applyIcon(iconView: LiveIconView, boardData: IconInfo2) {
        // A non-null tint is applied as an attribute or a resource, depending on colorResStyle;
        // any other style leaves the tint as it is. A null tint clears the tint list.
        boardData.tint?.let { colorResourceNumber ->
            when (boardData.colorResStyle) {
                AttrStyle.ATTR_STYLE -> {
                    iconView.setIconTintAttr(colorResourceNumber)
                }
                AttrStyle.RES_STYLE -> {
                    iconView.setIconTint(colorResourceNumber)
                }
                else -> {}
            }
        } ?: iconView.setIconTintList(null)
        // For ATTR and RES sources, the icon string is converted to a resource id and nothing
        // happens if that gives null. For GECKO, when animation is disabled a GeckoResourceRequest
        // also runs on IO, with the result going to LiveCallbackConsumer2 and errors going to
        // IconResUpdateConsumer. ImageLoader9.loadIcon is called in both cases.
        when (boardData.iconSource) {
            ResourceSource3.ATTR_TYPE -> {
                boardData.icon.toResourceId()?.let {
                    iconView.setIconAttr(it)
                }
            }
            ResourceSource3.RES_TYPE -> {
                boardData.icon.toResourceId()?.let {
                    iconView.setImageResource(it)
                }
            }
            ResourceSource3.GECKO -> {
                if (!animEnabled) {
                    Observable.fromCallable(GeckoResourceRequest(boardData.icon, 0))
                        .compose(IoMainSchedulerTransformer())
                        .subscribe(LiveCallbackConsumer2(iconView, 21), IconResUpdateConsumer)
                }
                ImageLoader9.loadIcon(iconView, boardData.icon, null, true)
            }
            else -> {}
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The timer is stopped on detach so that no ticks reach a view that has been removed.
        cancelRolling()
    }

    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun log(text: String) {
            Logger26.log("BoardChildViewNew", text)
        }

        @JvmStatic
        fun showSubtitle(boardView: RollingBoardView, data: BoardDataNew) {
            ViewHooks.translateY(0f, boardView.subtitleView)
            boardView.subtitleView.text = data.subtitle
            // The shake runs only when animation is enabled and the entry asks for it.
            if (boardView.animEnabled && data.needShake) {
                boardView.setAnimation(boardView.subtitleView)
            }
        }
    }
}
