/*
 * Provides a long-press panel row that likes the video when userDigg is 0 and unlikes it
 * otherwise. isAvailable hides the row for restricted, scheduled, unplayable, prohibited or
 * limited videos, and createView builds the row with a matching icon and label. toggleLike logs a
 * like or like_cancel event and may report the panel click. reportLike then builds the request map
 * and hands it to a LikeStatusCallback. That callback reports back through onLikeResult or
 * onError, which deliver to the callback field or the weakly held event bus, depending on
 * state.useCallback.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getDmSenderUid
import com.ss.android.ugc.aweme.feed.model.getMonetizationData
import com.ss.android.ugc.aweme.feed.model.isDelete
import com.ss.android.ugc.aweme.feed.model.isMonetizationTraffic
import com.ss.android.ugc.aweme.feed.model.isProhibited
import com.ss.android.ugc.aweme.feed.model.isScheduleVideo
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

class LongPressLikeAction(
    val state: DiggState,
    val likeConfig: LikeVideoConfig,
    psq: EventBus7<VideoEvent>,
) : LongPressAction(),
    DiggListener {
    /**
     * Held weakly, so this action does not keep the bus alive; once the bus is collected, results
     * are dropped.
     */
    val sourceRef: WeakReference<EventBus7<VideoEvent>> = WeakReference(psq)

    /**
     * The helper sends through a MapParamRequest and has this action as its listener, so its
     * outcomes arrive in onLikeResult and onError below.
     */
    val upvoteHelper: LikeStatusCallback =
        LikeStatusCallback().apply {
            setRequest(MapParamRequest())
            listener = this@LongPressLikeAction
        }
    /**
     * Used only when state.useCallback is true; otherwise results go to the event bus.
     */
    var callback: ((Boolean, Exception?) -> Unit)? = null

    override fun key(): String = "long_press_like_video_action"

    /**
     * Every check below must pass for the row to show; any failure returns false.
     */
    override fun isAvailable(): Boolean {
        if (!AdUtils2.isRestricted(state.aweme)) {
            if (!isScheduleVideo(state.aweme)) {
                // For private commercial accounts, and below for deleted videos, the row shows
                // only when userDigg is non-zero, which makes it an unlike entry.
                if (AccountUtils8.isPrivateCommercialAccount(state.aweme)) {
                    if (state.aweme!!.userDigg == 0) {
                        return false
                    }
                }
                if (!AdUtils2.isUnavailable(state.aweme)) {
                    if (state.aweme!!.isCanPlay) {
                        if (!isProhibited(state.aweme)) {
                            if (isDelete(state.aweme)) {
                                if (state.aweme!!.userDigg == 0) {
                                    return false
                                }
                            }
                            // A missing videoControl passes, but one whose timerStatus is 0 is
                            // rejected by the return false below.
                            if (state.aweme!!.videoControl == null ||
                                state.aweme!!.videoControl.timerStatus != 0
                            ) {
                                if (AwemeIdUtils.isEligible(state.aweme) &&
                                    AwemeFilter5.isFiltered(state.aweme)
                                ) {
                                    return false
                                }
                                // The digg limit is checked only when userDigg is not 1, so a
                                // liked video can still be unliked after the limit is hit.
                                if (state.aweme!!.userDigg != 1) {
                                    if (AwemeFilter5.hasDiggLimit(state.aweme) &&
                                        AwemeFilter5.isDiggLimitReached(state.aweme)
                                    ) {
                                        return false
                                    }
                                }
                                return true
                            }
                            return false
                        }
                    }
                }
            }
            // Reached for scheduled, unavailable, unplayable or prohibited videos.
            return false
        } else {
            return false
        }
    }

    /**
     * When userDigg is 0 the row offers a like with the filled icon; otherwise it shows the
     * slashed icon for unliking.
     */
    override fun getIconRes(): Int {
        if (state.aweme!!.userDigg == 0) {
            return R.raw.icon_like_fill
        }
        return R.raw.icon_like_fill_slash
    }

    /**
     * Uses the same userDigg test as getIconRes to pick the like or unlike label.
     */
    override fun getLabelRes(): Int {
        if (state.aweme!!.userDigg == 0) {
            return R.string.koa
        }
        return R.string.ko_
    }

    /**
     * Chooses the label the same way as getLabelRes but uses the outline icon variants rather than
     * the filled ones.
     */
    override fun createView(): View? {
        val labelRes: Int
        val iconRes: Int
        if (state.aweme!!.userDigg == 0) {
            labelRes = R.string.koa
            iconRes = R.raw.icon_like
        } else {
            labelRes = R.string.ko_
            iconRes = R.raw.icon_like_slash
        }
        // Returns null when inflation yields no view, so callers must handle a missing row.
        val inflate = View.inflate(state.context, R.layout.ejp, null) ?: return null
        val iconView = inflate.findViewById<TuxIconView>(R.id.jlu)
        if (iconView != null) {
            ViewUtils5.setIconVisibility(iconView, 0)
            iconView.setIconRes(iconRes)
            iconView.setTintColorRes(R.attr.a0r)
        }
        val titleView = inflate.findViewById<TuxTextView>(R.id.wzj)
        if (titleView != null) {
            ViewUtils5.setTextVisibility(titleView, 0)
            titleView.setText(labelRes)
        }
        val view = inflate.findViewById<AvatarStackView5>(R.id.bbm)
        if (view != null) {
            ViewUtils5.setViewVisibility(view, 8)
        }
        ViewTouchUtils.setTouchAlpha(inflate, 0.0f)
        ImageLoader9.applyInsets(
            inflate,
            DpConverter2.toPx(8),
            null,
            null,
            null,
            null,
        )
        return inflate
    }

    /**
     * Clicks from the share panel toggle without the panel report; onLongPressLike below also
     * reports the click.
     */
    override fun onShareClick(
        context: Context?,
        bsp: BaseSharePackage?,
    ) {
        toggleLike(showToast = false)
    }

    override fun onLongPressLike() {
        toggleLike(showToast = true)
    }

    /**
     * showToast decides only whether reportLongPressPanel is called; this method shows no toast.
     */
    fun toggleLike(showToast: Boolean) {
        if (state.aweme!!.userDigg == 0) {
            val list = UpvoteServiceProxy.instance.getUpvoteList(state.aweme!!.aid)
            // Because && binds tighter than ||, the flag is true when the cached upvote list has a
            // user that UserUtils does not mark unavailable, or when the preload asks for upvote
            // info. The flag is sent as friends_upvote.
            val flag =
                list != null && list.upvotes != null && list.upvotes.filter { !UserUtils.isUnavailable(it.user) }.isNotEmpty() || state.aweme!!.upvotePreload != null && state.aweme!!.upvotePreload.needPullUpvoteInfo
            DiggEventBuilder().run {
                putHistory = 0
                enterMethod = "click_like"
                enterFrom = likeConfig.enterFrom
                contentType = likeConfig.eventType
                // The tab value serves as the playlist id here and as the tab name in the panel
                // report.
                playlistId = state.tab.value
                setAweme(state.aweme!!)
                send()
            }
            if (showToast) {
                // The viewer kind is user on one's own profile and visitor elsewhere; a visitor
                // report also carries profileUserId as to_user_id.
                LongPressReporter.reportLongPressPanel(
                    state.tab.value,
                    if (state.isSelf) "user" else "visitor",
                    "like",
                    state.profileUserId,
                )
            }
            reportLike(state.aweme!!, 1, flag)
        } else {
            // The unlike path logs like_cancel and always sends friends_upvote as false.
            DiggEventBuilder("like_cancel").run {
                enterMethod = "click_like"
                enterFrom = likeConfig.enterFrom
                contentType = likeConfig.eventType
                playlistId = state.tab.value
                setAweme(state.aweme!!)
                send()
            }
            if (showToast) {
                LongPressReporter.reportLongPressPanel(
                    state.tab.value,
                    if (state.isSelf) "user" else "visitor",
                    "unlike",
                    state.profileUserId,
                )
            }
            reportLike(state.aweme!!, 0, false)
        }
    }

    /**
     * Builds the request map and sends it through upvoteHelper; the outcome arrives through the
     * listener methods below.
     */
    fun reportLike(
        aweme: Aweme,
        status: Int,
        fromFriendsUpvote: Boolean,
    ) {
        if (!DiggCountStore.isInitialized()) {
            DiggCountStore.init()
        }
        // A like with a non-empty event type is also recorded as a NewUserBehavior stamped with
        // the current time; unlikes are not recorded.
        if (!TextUtils.isEmpty(likeConfig.eventType)) {
            if (status == 1) {
                EventDispatcher6.dispatch(
                    NewUserBehavior(
                        1,
                        aweme.aid,
                        System.currentTimeMillis(),
                        likeConfig.eventType,
                    ),
                )
            }
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["aweme_id"] = aweme.aid
        // All values are strings: type is "1" for a like and "0" for an unlike, and friends_upvote
        // is "true" or "false".
        params["type"] = java.lang.Integer.toString(status)
        params["channel_id"] = SceneCode.fromEventType(likeConfig.eventType).toString()
        params["friends_upvote"] = java.lang.Boolean.toString(fromFriendsUpvote)
        // Monetized traffic gets its log extra, ad id and creative id filled into the map; other
        // videos get params keyed by the event type.
        if (isMonetizationTraffic(aweme)) {
            DiggReporter.fillAdParams(
                state.context,
                getMonetizationData(aweme)?.logExtra,
                getMonetizationData(aweme)?.adId?.toString(),
                getMonetizationData(aweme)?.creativeId?.toString(),
                params,
            )
        } else {
            DiggReporter.fillParams(likeConfig.eventType, params, null)
        }
        // An IM user uid from the content model wins and is tagged with the FYP scene; otherwise a
        // DM sender uid is tagged with the DM page scene. With neither, no dm_share keys are
        // added.
        val monetizationData: PlayBoundary<String?, String?> =
            if (aweme.contentModel?.standardBusinessModel?.imInfo?.user?.uid != null) {
                PlayBoundary(aweme.contentModel?.standardBusinessModel?.imInfo?.user?.uid, ShareScene.FYP.value)
            } else if (getDmSenderUid(aweme) != null) {
                PlayBoundary(getDmSenderUid(aweme), ShareScene.DM_PAGE.value)
            } else {
                PlayBoundary(null, null)
            }
        if (monetizationData.first != null) {
            params["dm_share_uid"] = monetizationData.first!!
        }
        if (monetizationData.second != null) {
            params["dm_share_scene"] = monetizationData.second!!
        }
        upvoteHelper.sendDigg(params)
        // A like posts VideoEvent 1301 with the video id right after sending, before any result
        // comes back; an unlike posts nothing here.
        if (status == 1) {
            EventBus3.post(VideoEvent(1301, aweme.aid))
        }
    }

    override fun onLikeResult(bundle: PlayBoundary<String, Int>?) {
        val event = VideoEvent(13, bundle?.first)
        val bundle2 = Bundle()
        // A null result gives -1, and its null id never matches the current video, so userDigg
        // stays as it was.
        val userDigged = bundle?.second ?: -1
        // userDigg is updated only when the result belongs to the video this row acts on; the
        // events below are posted either way.
        if (state.aweme!!.aid == bundle?.first) {
            state.aweme!!.setUserDigg(userDigged)
        }
        bundle2.putInt("user_digged", userDigged)
        event.extras = bundle2
        EventBus3.post(event)
        EventBus3.post(DiggSuccessEvent(userDigged))
        // With useCallback the caller gets a success flag; otherwise a DiggResult goes to the bus,
        // or nowhere if the bus was collected.
        if (state.useCallback) {
            callback?.invoke(true, null)
        } else {
            sourceRef.get()?.emit(VideoEvent(100, DiggResult(userDigged, true, null)))
        }
    }

    override fun onError(e: Exception?) {
        if (state.useCallback) {
            callback?.invoke(false, e)
        } else {
            // On failure the bus receives the video's current userDigg, which onLikeResult has not
            // changed.
            sourceRef.get()?.emit(VideoEvent(100, DiggResult(state.aweme!!.userDigg, false, null)))
        }
    }
}
