/*
 * Long-press panel action that adds the current video to favorites or removes it, depending on
 * what the collection-state service reports. Label, icon and visibility are derived on demand, and
 * buildView inflates a tile for the panel. toggleCollect goes through the collect service when one
 * is plugged in, sending ad tracking params for monetized videos and logging a favourite event on
 * success. Without that service, fallback contexts report failure through onResult and others send
 * a share event through the weakly held callback.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.engagement.trace.EngagementTraceImpl
import com.ss.android.ugc.aweme.favorites.agents.abilities.ICollect
import com.ss.android.ugc.aweme.favorites.business.aweme.ability.IAwemeCollectionState
import com.ss.android.ugc.aweme.favorites.business.aweme.ability.ICollectAweme
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.getMonetizationData
import com.ss.android.ugc.aweme.feed.model.getOriginalPos
import com.ss.android.ugc.aweme.feed.model.isHighlighted
import com.ss.android.ugc.aweme.feed.model.isMonetizationTraffic
import com.ss.android.ugc.aweme.feed.model.isCollected as isAwemeCollected
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

/**
 * itemContext supplies the video, tab name, login state, entry source and fallback flag that every
 * method reads.
 */
class LongPressCollectAction(
    val itemContext: DiggState,
    callback: ActionCallback4<ShareEvent>,
) : LongPressAction() {

    /**
     * Held weakly so the action does not keep the callback alive; once it is cleared, the share
     * event in toggleCollect is dropped without notice.
     */
    val callbackRef = WeakReference(callback)
    /**
     * Only ever invoked with false: with the service's exception when collect or uncollect fails,
     * or with null in fallback mode. Success goes to reportCollectEvent instead.
     */
    var onResult: ((Boolean, Exception?) -> Unit)? = null

    /**
     * Recomputed on each read: kod while the video is not collected, koc once it is.
     */
    override val textRes: Int
        get() = if (!isCollected()) R.string.kod else R.string.koc

    /**
     * Filled bookmark icons here, while buildView uses the non-fill variants of the same pair.
     */
    override val iconRes: Int
        get() = if (!isCollected()) R.raw.icon_bookmark_fill else R.raw.icon_bookmark_fill_slash

    override fun isVisible(): Boolean {
        return !AdUtils2.isAd(itemContext.aweme)
    }

    override fun key(): String {
        return "long_press_collect_video_action"
    }

    override fun onPanelShown(context: Context, sharePackage: BaseSharePackage) {
        toggleCollect(false)
    }

    /**
     * Clicks run the same toggle as panel display but with report set to true, so only clicks log
     * the panel analytics event.
     */
    override fun onActionClick() {
        toggleCollect(true)
    }

    /**
     * Text and icon are read once at inflation, so an inflated view does not follow later state
     * changes. Null is returned if inflation yields null.
     */
    override fun buildView(): View? {
        val text = if (!isCollected()) R.string.kod else R.string.koc
        val iconRes = if (!isCollected()) R.raw.icon_bookmark else R.raw.icon_bookmark_slash
        return View.inflate(itemContext.context, R.layout.ejp, null)?.apply {
            findViewById<TuxIconView>(R.id.jlu)?.run {
                ViewUtils5.setViewVisibility(this, View.VISIBLE)
                setIconRes(iconRes)
                setTintColorRes(R.attr.a0r)
            }
            findViewById<TuxTextView>(R.id.wzj)?.run {
                ViewUtils5.setTextVisibility(this, View.VISIBLE)
                setText(text)
            }
            findViewById<AvatarStackView5>(R.id.bbm)?.run {
                ViewUtils5.setAvatarVisibility(this, View.GONE)
            }
            // Pressed foreground is set to 0.0 and corners are clipped to 8 dp, converted to
            // pixels.
            ViewTouchUtils.setPressedForeground(this, 0.0f)
            OutlineClipHelper.applyRoundedClip(this, DpConverter2.dpToPx(8), null, null, null, null)
        }
    }

    /**
     * Both branches follow one shape. First comes an optional panel report with a visitor or user
     * role. Then the collect service is used if present; otherwise fallback contexts report
     * failure, and all others get a type-99 ShareEvent whose CollectRequest flag is true to add
     * and false to remove.
     */
    fun toggleCollect(report: Boolean) {
        if (!isCollected()) {
            if (report) {
                LongPressReporter.instance.reportLongPressPanel(
                    itemContext.tabName.value,
                    "visitor".takeIf { !itemContext.isLoggedIn } ?: "user",
                    "add_to_favorites",
                    itemContext.enterFrom
                )
            }
            // Looked up on each call; null means no collect implementation is plugged in.
            val collect: ICollect? = pluggableSpi(ICollectAweme::class.java)
            if (collect != null) {
                val aid = itemContext.aweme.aid
                val aweme = itemContext.aweme
                // Ad tracking params are only attached for monetized traffic
                val adParams: Map<String, Any?> = if (!isMonetizationTraffic(aweme)) {
                    emptyMap()
                } else {
                    // Non-null asserted, so a missing app context throws here, but only for
                    // monetized videos.
                    val context = AppContextHolder20.getContext()!!
                    val traceParams = EngagementTraceImpl.getInstance().getTraceParams()
                    mapOf<String, Any?>(
                        "ad_id" to getMonetizationData(aweme)?.adId?.toString(),
                        "creative_id" to getMonetizationData(aweme)?.creativeId?.toString(),
                        "log_extra" to getMonetizationData(aweme)?.logExtra,
                        "user_agent" to UserAgentProvider2.getUserAgent("other"),
                        "access" to ViewUtils5.getNetworkAccess(context),
                        "package" to context.packageName,
                        "google_aid" to AdvertisingIdProvider.getAdvertisingId(context)?.first
                    ) + traceParams
                }
                // On success the service's aweme goes to reportCollectEvent with isCollect true;
                // on failure the exception is forwarded to onResult.
                collect.collect(aid, adParams, { aweme ->
                    reportCollectEvent(aweme, true)
                }, {
                    onResult?.invoke(false, it)
                })
            } else if (itemContext.isFallback) {
                onResult?.invoke(false, null)
            } else {
                val event = ShareEvent(99, CollectRequest(true, false, null))
                callbackRef.get()?.sendEvent(event)
            }
        } else {
            if (report) {
                LongPressReporter.instance.reportLongPressPanel(
                    itemContext.tabName.value,
                    "visitor".takeIf { !itemContext.isLoggedIn } ?: "user",
                    "remove_from_favorites",
                    itemContext.enterFrom
                )
            }
            val collect: ICollect? = pluggableSpi(ICollectAweme::class.java)
            if (collect != null) {
                val aid = itemContext.aweme.aid
                val aweme = itemContext.aweme
                // Ad tracking params are only attached for monetized traffic
                val adParams: Map<String, Any?> = if (!isMonetizationTraffic(aweme)) {
                    emptyMap()
                } else {
                    val context = AppContextHolder20.getContext()!!
                    val traceParams = EngagementTraceImpl.getInstance().getTraceParams()
                    mapOf<String, Any?>(
                        "ad_id" to getMonetizationData(aweme)?.adId?.toString(),
                        "creative_id" to getMonetizationData(aweme)?.creativeId?.toString(),
                        "log_extra" to getMonetizationData(aweme)?.logExtra,
                        "user_agent" to UserAgentProvider2.getUserAgent("other"),
                        "access" to ViewUtils5.getNetworkAccess(context),
                        "package" to context.packageName,
                        "google_aid" to AdvertisingIdProvider.getAdvertisingId(context)?.first
                    ) + traceParams
                }
                // Same flow as adding, but with unCollect, and a cancel event is logged on
                // success.
                collect.unCollect(aid, adParams, { aweme ->
                    reportCollectEvent(aweme, false)
                }, {
                    onResult?.invoke(false, it)
                })
                // Returns here so the fallback and share-event handling below runs only when no
                // collect service is found.
                return
            }
            if (itemContext.isFallback) {
                onResult?.invoke(false, null)
            } else {
                val event = ShareEvent(99, CollectRequest(false, false, null))
                callbackRef.get()?.sendEvent(event)
            }
        }
    }

    /**
     * False when the collection-state service is not plugged in or returns null.
     */
    fun isCollected(): Boolean {
        return itemContext.aweme.let {
            pluggableSpi(IAwemeCollectionState::class.java)?.isCollected(it)
        } ?: false
    }

    /**
     * enter_from, enter_method and panel_source are always profile_long_press, whatever tab the
     * panel came from.
     */
    fun reportCollectEvent(aweme: Aweme, isCollect: Boolean) {
        val builder = ParamsBuilder().apply {
            putSanitized("enter_from", "profile_long_press")
            putSanitized("group_id", aweme.aid)
            putSanitized("author_id", getAuthorUid(aweme))
            putSanitized("follow_status", AwemeIdUtils.getFollowStatus(aweme.author))
            putSanitized("log_pb", ServiceHolder2.INSTANCE.getLogPb(AwemeIdUtils.getLogPbSource(aweme)))
            putSanitized("enter_method", "profile_long_press")
            putSanitized("panel_source", "profile_long_press")
            putSanitized("tab_name", itemContext.tabName.value)
            putDouble(aweme.awemeType, "aweme_type")
            putDouble(AwemeIdUtils.getPicCount(aweme), "pic_cnt")
            putObject(isHighlighted(aweme), "is_highlighted")
            putDouble(getOriginalPos(aweme), "rank_index")
            // The extra aweme log is appended only when the video model itself is not marked
            // collected, a check separate from isCollected().
            if (!isAwemeCollected(aweme)) {
                AwemeLogger2.appendLog(this, aweme, null)
            }
        }
        val event = AwemeEventFactory.instance.buildEvent(aweme, builder)
        FollowStatusHelper2.instance.attachLogParams(aweme, event)
        (AvMobServiceDelegate.instance.appendCreationParams(event, aweme) as ParamsBuilder).apply {
            // Missing AIGC info logs 0, and the comment-post flag is written as 1 or 0.
            putDouble(aweme.aigcInfo?.getAIGCLabelType() ?: 0, "aigc_theme_status")
            putDouble(if (aweme.isCommentPostVideo) 1 else 0, "is_comment_post_video")
            putDouble(AccessibilityUtils.hasAltText(aweme), "has_alternative_text")
            putObject(AccessibilityUtils.isScreenReaderEnabled(), "screen_reader_enabled")
        }.params.let {
            // The event name follows isCollect: favourite_video when adding,
            // cancel_favourite_video when removing.
            EventLogger13.trackEventAll(
                if (isCollect) "favourite_video" else "cancel_favourite_video",
                it
            )
        }
    }
}
