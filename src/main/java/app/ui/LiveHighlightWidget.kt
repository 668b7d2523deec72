/*
 * Drives a highlight entrance widget inside rootView. View lookup happens only in
 * initInteractViews, and a refreshHighlightContent call made before that is recorded in
 * pendingRefresh and replayed once the views exist. A refresh reads live state from the local data
 * channel and skylight visibility and offset from the global channel, then fills owner, title and
 * call-to-action text. Skylight visibility also drives setCtaExpanded and updateAutoHideTimer,
 * which either show the bottom bar and restart a 5000 ms delayed task, or hide the bar and cancel
 * that task, all on one main-looper Handler.
 */
package app.ui

import Y.ACListenerS125S0100000_6
import Y.ARunnableS91S0100000_6
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import com.bytedance.android.feed.api.TopLiveSkylightVisibilityChannel
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.dataChannel.LiveBottomTabStateChannel
import com.bytedance.android.livesdk.dataChannel.TopLiveSkylightTransYChannel
import com.bytedance.android.livesdk.livesetting.feed.LiveBottomTabHighlightOptSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R

class LiveHighlightWidget(
    val rootView: View,
    val dataChannel: DataChannel?
) {
    // ===== state =====
    var room: Room? = null
    var ctaShown: Boolean = false
    /**
     * Set once by initInteractViews; until then the view fields are null and refreshes are only
     * deferred.
     */
    var interactViewsInitialized: Boolean = false
    var initScheduled: Boolean = false
    /**
     * Records a refresh requested before the views existed so that initInteractViews can replay
     * it.
     */
    var pendingRefresh: Boolean = false
    /**
     * When true, updateAutoHideTimer keeps the bottom bar invisible whatever state is requested.
     */
    var isHideSuppressed: Boolean = false

    // ===== views =====
    var highlightIconView: View? = null
    var iconView: LiveIconView? = null
    var expandView: View? = null
    var statusIconView: LiveIconView? = null
    var liveIndicatorView: View? = null
    var translationContainer: ViewGroup? = null
    var ctaTextView: ScalableTextView2? = null
    var ctaHintView: ScalableTextView2? = null
    var bottomBarView: ScalableTextView2? = null
    var ownerNameView: ScalableTextView2? = null
    var titleView: ScalableTextView2? = null

    val ctaControllerLazy = LazyFactory2.create {
        CountdownHolder()
    }
    /**
     * A single main-looper handler shared by the delayed init post and the auto-hide timer, so
     * removeCallbacks on it cancels pending hide posts.
     */
    val handlerLazy = LazyFactory2.create { Handler(Looper.getMainLooper()) }
    /**
     * The offset allowance used by applyTranslationY, compared after truncation to Int.
     */
    val maxTranslationYLazy = LazyFactory2.create { Dimens2.dp(8f) }

    val ctaController: CountdownHolder
        get() = ctaControllerLazy.value

    val handler: Handler
        get() = handlerLazy.value

    /**
     * Kept in a field so that updateAutoHideTimer can post and remove the same instance.
     */
    val hideRunnable = ARunnableS91S0100000_6(this, 253)

    // ===== live logic =====

    fun scheduleDelayedInit() {
        // Posts the delayed view inflation at most once.
        if (interactViewsInitialized || initScheduled) return
        // The delay comes from LiveBottomTabHighlightOptSetting; initScheduled is set right after
        // posting so later calls do not post again.
        ViewUtils5.postDelayed(
            LiveBottomTabHighlightOptSetting.delayInitViewTime(),
            handler,
            ARunnableS91S0100000_6(this, 252)
        )
        initScheduled = true
    }

    fun refreshHighlightContent() {
        // Before initialization the view fields are null, so the request is only recorded for
        // initInteractViews to replay.
        if (!interactViewsInitialized) {
            pendingRefresh = true
            return
        }
        pendingRefresh = false

        dataChannel?.cd0(LiveBottomTabStateChannel::class.java)?.first?.takeIf { it != null }?.let {
            updateLiveIndicator(it)
        }

        val extendOb = DataChannelGlobal.LLILLJJLI
        // Any channel value other than true, including null, counts as not visible.
        val isVISIBLE = extendOb.cd0(TopLiveSkylightVisibilityChannel::class.java) == true
        // This also starts or stops the auto-hide timer through updateAutoHideTimer.
        setCtaExpanded(isVISIBLE)
        // A missing offset is treated as 0, which gives a translation of 0.
        applyTranslationY(extendOb.cd0(TopLiveSkylightTransYChannel::class.java) ?: 0f)

        val ownerName = UserNameFormatter.format(room?.owner)
        if (ownerName.isNullOrEmpty()) {
            ownerNameView?.let { ViewUtils5.setVisibility(it, View.GONE) }
        } else {
            ownerNameView?.text = ownerName
            ownerNameView?.let { ViewUtils5.setVisibility(it, View.VISIBLE) }
        }

        val title = room?.title
        if (title.isNullOrEmpty()) {
            titleView?.let { ViewUtils5.setVisibility(it, View.GONE) }
        } else {
            titleView?.text = title
            titleView?.let { ViewUtils5.setVisibility(it, View.VISIBLE) }
        }

        // Picks the call-to-action string by highlight source type; a null room or highlight, or
        // any other type, falls back to the default string.
        val ctaText = when (room?.aiLivePreviewHighlight?.sourceType) {
            "gift" -> DisplayUtils3.getStringResource(R.string.wzn)
            "game" -> DisplayUtils3.getStringResource(R.string.wzm)
            else -> DisplayUtils3.getStringResource(R.string.wzo)
        }

        // Resets the call-to-action to its plain state: countdown cancelled, text fully opaque and
        // at rest, hint hidden and at rest.
        ctaShown = false
        ctaController.cancel()
        ctaTextView.visible()
        ctaTextView?.let { ViewUtils5.setAlpha(it, 1f) }
        ctaTextView?.let { ViewUtils5.setTranslationY(it, 0f) }
        ctaTextView?.text = ctaText
        ctaHintView.gone()
        ctaHintView?.let { ViewUtils5.setTranslationY(it, 0f) }
        // Requests the bottom bar, but updateAutoHideTimer still keeps it hidden while the
        // skylight is visible or hiding is suppressed.
        updateAutoHideTimer(true)
        ALog.i("LiveHighLightWidget", "initLiveHighlightCTAView, roomId=${room?.id}")
    }

    fun applyTranslationY(verticalDistance: Float) {
        // Offsets beyond the allowance are shifted back by it. With an allowance of 24, distance
        // 30 gives -6 and distance 10 gives -10.
        val origin = if (verticalDistance > maxTranslationYLazy.value.toInt()) {
            -verticalDistance + maxTranslationYLazy.value.toInt()
        } else {
            -verticalDistance
        }
        translationContainer?.visible()
        // The container and the bottom bar always receive the same offset.
        translationContainer?.let { ViewUtils5.setContainerTranslationY(it, origin) }
        bottomBarView?.let { ViewUtils5.setTranslationY(it, origin) }
    }

    fun updateLiveIndicator(isLiving: Boolean) {
        if (isLiving) {
            liveIndicatorView?.visible()
            statusIconView?.gone()
        } else {
            liveIndicatorView?.gone()
            statusIconView?.visible()
        }
    }

    // ===== own interaction =====

    fun initInteractViews(from: String) {
        // This guard makes the body run only once, however many callers reach it.
        if (interactViewsInitialized) return

        // Set before the replayed refresh below, so refreshHighlightContent sees the views as
        // ready instead of deferring again.
        interactViewsInitialized = true
        ALog.i("LiveHighLightWidget", "initInteractViews, from=$from")

        val skylightViewStub = rootView.findViewById<ViewStub>(R.id.j9i)
        val ctaViewStub = rootView.findViewById<ViewStub>(R.id.j7v)
        SystemClock.elapsedRealtime()
        // The stubs are inflated before the lookups below, because their child views exist in the
        // hierarchy only after inflation.
        skylightViewStub?.inflate()
        ctaViewStub?.inflate()
        highlightIconView = rootView.findViewById(R.id.uvl)
        iconView = rootView.findViewById(R.id.uve)
        iconView?.let { ViewUtils5.setClickListener(it, SkylightEntranceClickListener.INSTANCE) }
        expandView = rootView.findViewById(R.id.i_a)
        statusIconView = rootView.findViewById(R.id.dq0)
        liveIndicatorView = rootView.findViewById(R.id.h1r)
        expandView?.let { view ->
            ViewUtils5.attachClickListener(ACListenerS125S0100000_6(this, 379), view)
        }
        translationContainer = rootView.findViewById(R.id.c76)
        ctaTextView = rootView.findViewById(R.id.yxr)
        ctaHintView = rootView.findViewById(R.id.yxo)
        bottomBarView = rootView.findViewById(R.id.yxp)
        ownerNameView = rootView.findViewById(R.id.z3g)
        titleView = rootView.findViewById(R.id.z3w)

        bottomBarView?.text = DisplayUtils3.getStringResource(R.string.wzj)
        val liveHintTextRight = rootView.findViewById<TextView>(R.id.hkz)
        val liveHintTextLeft = rootView.findViewById<TextView>(R.id.tu3)
        liveHintTextRight?.text = DisplayUtils3.getStringResource(R.string.nx8)
        liveHintTextLeft?.text = DisplayUtils3.getStringResource(R.string.wzi)

        // Replays a refresh requested before initialization; the flag is cleared either way.
        if (pendingRefresh) {
            refreshHighlightContent()
        }
        pendingRefresh = false
    }

    fun setCtaExpanded(isExpanded: Boolean) {
        // Both the icon attribute and the expand view's visibility follow isExpanded.
        iconView?.setIconAttr(if (isExpanded) R.attr.cza else R.attr.cy8)
        if (isExpanded) {
            expandView?.gone()
        } else {
            expandView?.visible()
        }
        // The auto-hide timer runs only while collapsed.
        updateAutoHideTimer(!isExpanded)
    }

    fun updateAutoHideTimer(show: Boolean) {
        val skyLightVisibility = DataChannelGlobal.LLILLJJLI.cd0(
            TopLiveSkylightVisibilityChannel::class.java
        ) == true
        // A hide request, a visible skylight or suppressed hiding each make the bar invisible and
        // cancel any pending hideRunnable post.
        if (!show || skyLightVisibility || isHideSuppressed) {
            bottomBarView.invisible()
            handler.removeCallbacks(hideRunnable)
            return
        }
        bottomBarView.visible()
        // Removing before posting leaves one pending hideRunnable, so each call restarts the 5000
        // ms countdown; nothing is posted when bottomBarView is null.
        bottomBarView?.let {
            handler.removeCallbacks(hideRunnable)
            ViewUtils5.postDelayed(5000L, handler, hideRunnable)
        }
    }
}
