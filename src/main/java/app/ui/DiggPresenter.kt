/*
 * Drives the like button of an explore card. bindAweme loads a video's like state, and
 * checkDiggValid screens each tap through ad, login-limit, takedown, deletion and restriction
 * checks before calling handleDiggClick. handleDiggClick changes the counts optimistically, posts
 * analytics and passes the change to applyDiggState. Logged-out likes only touch DiggCountStore
 * and the video object; logged-in ones go through diggRequestManager, whose DiggCallback later
 * clears isPending or reverses the count on error. resultCallback receives the video id, a
 * CountState3, and true for a click or false for an error. bindAweme must run first so counts and
 * currentAweme match the card.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.ss.android.ugc.aweme.ad.feed.IFeedAdService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isDelete
import com.ss.android.ugc.aweme.feed.model.isImage
import com.ss.android.ugc.aweme.feed.model.isProhibited
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

/**
 * contextRef must be non-null on the toast and dialog paths, which dereference it with !!.
 */
class DiggPresenter(val eventFrom: String?, val contextRef: WeakReference<Context>?, val topicId: Long?, val enterFrom: String, val eventSource: String, val resultCallback: (String, CountState3, Boolean) -> Unit) {

    /** 真实的赞数 */
    var diggCount: Long = 0

    /** 是否赞 */
    var isDigged: Boolean = false

    /** 是否正在赞状态 */
    @Volatile
    var isPending: Boolean = false

    /** UI上要展示的赞数，点赞操作后，这个数字可能会经过一定的计算展示 */
    var displayDiggCount: Long = 0
    /**
     * Snapshot of the video's userDigg taken in bindAweme; updateDiggView counts relative to it
     * instead of to isDigged.
     */
    var userDiggState: Int = 0
    /**
     * DiggCallback compares response ids against this video and writes the returned like state
     * onto it only when they match.
     */
    var currentAweme: Aweme? = null
    val diggRequestManager: LikeStatusCallback = LikeStatusCallback()

    /**
     * The request and the DiggCallback are attached here, before applyDiggState can call
     * sendRequest.
     */
    init {
        diggRequestManager.setRequest(MapParamRequest())
        diggRequestManager.callback = DiggCallback(this)
    }

    /**
     * diggParam false only shows the prompt toast; checkDiggValid uses this to ask for login
     * without liking.
     */
    fun handleDiggClick(selectPosition: Int, aweme: Aweme?, cardType: Int?, diggParam: Boolean) {
        if (!diggParam) {
            ToastBuilder2(contextRef!!.get()).setTextRes(R.string.ytx).show()
            return
        }
        contextRef!!.get()
        var networkAvailable = false
        // A throwing network check counts as offline.
        try {
            networkAvailable = NetworkStateHelper.isNetworkAvailable()
        } catch (e: Exception) {
        }
        if (!networkAvailable) {
            ToastBuilder2(contextRef.get()).setTextRes(R.string.lg1).show()
            return
        }
        if (aweme == null) {
            ErrorReporter5.report(6, "Explore", "handleDiggClick:$contextRef,aweme: null")
            return
        }
        var currentCount: Long
        // A like needs both the presenter and the video to say not liked, and a cancel needs both
        // to say liked. For example, isDigged false with userDigg 0 likes; isDigged true with
        // userDigg 1 cancels.
        val isSelect = if (!isDigged && aweme.userDigg == 0) {
            // select
            diggCount += 1
            currentCount = updateDiggView(aweme, true)

            // Sends or stores the like before the analytics are built, so the report never delays
            // the state change.
            applyDiggState(1, aweme)

            val fromPage = eventFrom
            val fromGroupId = topicId
            val fromUserId = enterFrom
            val fromRequestId = eventSource
            ExploreTracker.addFeedItem("like", aweme.aid ?: "")
            // Login state goes out as 1 or 0.
            val loginState = if ((AccountProxy.getUserService() as IAccountUserService).isLogin()) 1 else 0
            val eventBuilder = DiggEventBuilder()
            eventBuilder.loginState = loginState
            eventBuilder.clickLocation = "click_card_like"
            eventBuilder.fromPage = fromPage
            eventBuilder.requestType = 35
            eventBuilder.setAwemeInfo(aweme)
            AwemeFilter5.isSelfAweme(aweme)
            eventBuilder.followStatus = FollowStatusHelper2.getFollowStatus(aweme.author)
            eventBuilder.storyType = if (StoryTypeHelper.isStory(aweme)) "story" else "post"
            eventBuilder.storyCacheKey = StoryTypeHelper.getStoryCacheKey(aweme)
            eventBuilder.storyToNormal = if (aweme.isStoryToNormal) 1 else 0
            eventBuilder.entranceFrom = "homepage_explore"
            val currentActivity = ActivityTracker.getCurrentActivity()
            if (currentActivity != null) {
                val intent = currentActivity.intent
                if (intent != null) {
                    try {
                        val pushLabel = intent.getStringExtra("push_label")
                        if (pushLabel != null) {
                            eventBuilder.pushLabel = pushLabel
                        }
                    } catch (ex: Exception) {
                    }
                }
            }
            EventParamHelper.fillParams(aweme, eventBuilder)
            UrlBuilder13.ensureLogPb(aweme)
            SafeHandler.bind(eventBuilder, aweme.aid)
            val event = AwemeEventFactory.createEvent(aweme, eventBuilder)
            FollowStatusHelper2.bindEventParams(aweme, event)
            val bind = CreationParamsAppender.appendCreationParams(event, aweme)

            EventExtraReporter.report(aweme, bind, fromPage, aweme.aid)

            bind.addExtraParams(EventParamsFactory.create(aweme, "like", "homepage_explore", null))
            val castingProxy = ICastingServiceProxy.instance
            bind.putBooleanValue(castingProxy?.getCastingId() ?: "", castingProxy?.isConnected() ?: false)
            val platformName = castingProxy?.getPlatformName() ?: ""
            val deviceName = castingProxy?.getDeviceName() ?: ""
            val formatter = ValueFormatter.IDENTITY_FORMATTER
            bind.putFormattedValue(platformName, deviceName, formatter)
            bind.putValue(AccessibilityUtils.hasAltText(aweme), "has_alternative_text")
            bind.putBooleanValue("screen_reader_enabled", AccessibilityUtils.isScreenReaderEnabled())
            AwemeMobParamsUtils.fillMobParams(aweme, bind)
            bind.putValue(0, "is_explore_innerfeed")
            bind.putFormattedValue("explore_innerfeed_entrance_group_id", "", formatter)
            bind.putValue(PhotoModeImageUtils.getPhotoTextAddedFlag(aweme), "is_photo_text_added")
            bind.putValue(PhotoModeImageUtils.getInspirationAddedFlag(aweme), "is_inspiration_added")
            bind.putFormattedValue("is_first_refresh", ExploreSession.getFirstRefreshFlag(aweme.requestId ?: ""), formatter)
            bind.putFormattedValue("explore_session_id", ExploreSession.getSessionId(), formatter)
            // CardType.UNKNOWN's value stands in when the caller gives no card type.
            bind.putValue(cardType ?: CardType.UNKNOWN.value, "model_source")
            if (FeatureFlagHolder12.isGraphicDetailEnabled()) {
                bind.putValue(selectPosition, "is_enter_graphic_detail")
            }
            ExploreFeedServiceDelegate.putExploreTopicParams(bind, fromPage, fromGroupId, fromUserId, fromRequestId)
            bind.post()

            true
        } else if (isDigged && aweme.userDigg != 0) {
            // cancel select
            diggCount -= 1
            currentCount = updateDiggView(aweme, false)

            // Offline here skips the report and applyDiggState, though the count and view were
            // already moved above.
            if (!NetworkStateHelper.isNetworkAvailable()) {
                val context = contextRef?.get()
                if (context != null) {
                    val host = ActivityResolver.resolveActivity(context)
                    if (host != null) {
                        ToastBuilder6(host).setTextRes(R.string.lg1).show()
                    }
                }
                false
            } else {
                // Report like cancel
                val fromPage = eventFrom
                val fromGroupId = topicId
                val fromUserId = enterFrom
                val fromRequestId = eventSource
                val eventBuilder = DiggEventBuilder("like_cancel")
                eventBuilder.fromPage = fromPage
                eventBuilder.clickLocation = "click_card_like"
                eventBuilder.requestType = 35
                eventBuilder.setAwemeInfo(aweme)

                eventBuilder.addExtraParams(EventParamsFactory.create(aweme, "like_cancel", "homepage_explore", null))
                eventBuilder.putValue(0, "is_explore_innerfeed")
                val formatter = ValueFormatter.IDENTITY_FORMATTER
                eventBuilder.putFormattedValue("explore_innerfeed_entrance_group_id", "", formatter)
                EventExtraReporter.report(aweme, eventBuilder, fromPage, aweme.aid)
                eventBuilder.putFormattedValue("is_first_refresh", ExploreSession.getFirstRefreshFlag(aweme.requestId ?: ""), formatter)
                eventBuilder.putFormattedValue("explore_session_id", ExploreSession.getSessionId(), formatter)
                if (FeatureFlagHolder12.isGraphicDetailEnabled()) {
                    eventBuilder.putValue(selectPosition, "is_enter_graphic_detail")
                }
                ExploreFeedServiceDelegate.putExploreTopicParams(eventBuilder, fromPage, fromGroupId, fromUserId, fromRequestId)
                eventBuilder.post()

                // The cancel is sent only after its report has been posted.
                false.also { applyDiggState(0, aweme) }
            }
        } else {
            // The presenter and the video disagree, so the video's userDigg wins. The count moves
            // one step toward it, and the result tells whether the video ends up liked.
            isDigged = aweme.userDigg == 1
            currentCount = updateDiggView(aweme, isDigged)
            if (isDigged) {
                diggCount += 1
            } else {
                diggCount -= 1
            }
            isDigged
        }
        // The third argument true tells the receiver the update came from a click rather than a
        // failed request.
        val countState = createCountState(currentCount, aweme, isSelect)
        resultCallback.invoke(aweme.aid, countState, true)
    }

    fun checkDiggValid(cardType: Int?, aweme: Aweme?, selectPos: Int) {
        if (aweme == null) {
            return
        }
        // Ads that disable liking stop here, before any login prompt.
        if (aweme.isAd) {
            val awemeRawAd = aweme.awemeRawAd
            if (awemeRawAd != null && awemeRawAd.isDisableLikeType) {
                ToastBuilder2(contextRef!!.get()).setTextRes(R.string.c57).show()
                return
            }
        }
        // A limit of 0 sends every logged-out user to login. A positive limit allows that many
        // local likes first: with limit 3 and a stored count of 3, a fourth like opens the dialog.
        // A negative limit never intercepts.
        val diggLimit = DiggLimitConfig.getDiggLimit()
        val needInterceptSelect = if (diggLimit == 0) {
            !(AccountProxy.getUserService() as IAccountUserService).isLogin()
        } else {
            diggLimit > 0 && !(AccountProxy.getUserService() as IAccountUserService).isLogin() && !isDigged && aweme.userDigg == 0 && DiggCountStore.getCount() >= diggLimit
        }
        if (needInterceptSelect) {
            val params = LoginParams3()
            params.fromPage = eventFrom
            params.loginType = 3
            params.awemeId = aweme.aid ?: ""
            params.setAwemeInfo(aweme)
            params.loginEntrance = "click_like"
            // Login style 1 marks the first prompt, when no local store exists yet; the store is
            // created right after.
            params.loginStyle = if (!DiggCountStore.isLocalStored()) 1 else 0
            params.loginScene = 1
            params.post()
            if (!DiggCountStore.isLocalStored()) {
                DiggCountStore.initStore()
            }

            val awemeId = aweme.aid ?: ""
            val context = contextRef!!.get()
            val activity = if (context != null) ActivityResolver.findActivity(context) else null
            val logParams = LogParams2()
            ParamMapUtils.put("login_title", "", logParams.params)
            ParamMapUtils.put("group_id", awemeId, logParams.params)
            ParamMapUtils.put("author_id", aweme.getAuthorUid(), logParams.params)
            ParamMapUtils.put("log_pb", UrlBuilder13.getLogPb(awemeId), logParams.params)
            // On login success the same tap is replayed as a like; on cancel, isPending is cleared
            // so a later tap is accepted.
            LoginDialogHelper.showLoginDialog(activity, eventFrom ?: "", "click_like", logParams.params, object : ILoginCallback {
                val STATUS_CANCEL = -3
                override fun onStatusChange(
                    status: Int,
                    result: LoginResult5
                ) {
                    if (status == 0) {
                        handleDiggClick(selectPos, aweme, cardType, true)
                    } else if (status == STATUS_CANCEL) {
                        isPending = false
                    }
                }
            })
            return
        }
        // This check and the unplayable and deleted checks below block only new likes, so an
        // existing like can still be removed.
        if (TakeDownUtils.isTakeDown(aweme) && aweme.userDigg == 0) {
            val takeDownText = TakeDownUtils.getTakeDownText(R.string.yk5, aweme)
            ToastBuilder2(contextRef!!.get()).setText(takeDownText).show()
            return
        }
        // Ads with a Lynx scheme preload their Lynx info, then block liking when the cached ad
        // info has status 1.
        var isAdSelfLynxActive = false
        if (aweme.isAd) {
            val awemeRawAd = aweme.awemeRawAd
            if (awemeRawAd != null) {
                val dynamicVideo = awemeRawAd.dynamicVideo
                if (dynamicVideo != null && !TextUtils.isEmpty(dynamicVideo.lynxScheme)) {
                    ServiceManager.get().getService<IFeedAdService>(IFeedAdService::class.java)
                        .preloadLynxInfo()
                    val adInfo = AdInfoCache.getAdInfo(aweme.aid)
                    isAdSelfLynxActive = adInfo != null && adInfo.status == 1
                }
            }
        }
        if (isAdSelfLynxActive) {
            ToastBuilder2(contextRef!!.get()).setTextRes(R.string.keu).show()
            return
        }
        if (!aweme.isCanPlay && aweme.userDigg == 0) {
            if (aweme.isImage()) {
                ToastBuilder2(contextRef!!.get()).setTextRes(R.string.jyp).show()
            } else {
                ToastBuilder2(contextRef!!.get()).setTextRes(R.string.yk5).show()
            }
            return
        }
        if (aweme.isDelete() && aweme.userDigg == 0) {
            ToastBuilder2(contextRef!!.get()).setTextRes(R.string.yk5).show()
            return
        }
        // A video control with timer status 0 ends the tap with no toast.
        if (aweme.videoControl != null && aweme.videoControl.timerStatus == 0) {
            return
        }
        if (aweme.isProhibited()) {
            ToastBuilder2(contextRef!!.get()).setTextRes(R.string.keu).show()
            return
        }
        val context = contextRef!!.get()
        val hostActivity: Activity? = if (context != null) ActivityResolver.findActivity(context) else null
        // Restricted videos stop only when the digg check blocks them and a host activity exists
        // to show the toast.
        if (AwemeFilter5.isRestricted(aweme)) {
            if (DigPermissionVerifyHelper.isDiggBlocked(aweme) && hostActivity != null) {
                ToastBuilder6(hostActivity).setTextRes(R.string.qfm).show()
                return
            }
        }
        // Only new likes on videos by other authors can be sent to the login prompt.
        if (!isDigged) {
            if (DigPermissionVerifyHelper.isNotSelfAweme(aweme) && DigPermissionVerifyHelper.shouldPromptLogin(aweme)) {
                handleDiggClick(0, null, null, false)
                return
            }
        }

        "checkDiggValid: allow digg, selected = ${aweme.userDigg == 1}, diggCount = ${aweme.statistics.diggCount}"

        handleDiggClick(selectPos, aweme, cardType, true)
    }

    /**
     * digged is 1 for a like and 0 for a cancel; other values do nothing for logged-out users.
     */
    fun applyDiggState(digged: Int, aweme: Aweme?) {
        if (aweme == null) {
            return
        }
        val aid = aweme.aid
        // Logged-out users change only DiggCountStore and the video object, and still post the
        // update event, so no request runs and isPending is untouched.
        if (!(AccountProxy.getUserService() as IAccountUserService).isLogin()) {
            // 未登录状态只更新本地状态,不走接口
            if (digged == 1) {
                DiggCountStore.setCount(DiggCountStore.getCount() + 1)
                aweme.userDigg = 1
                aweme.statistics?.diggCount = diggCount
                EventBus2.post(VideoEvent(13, aid))
            } else if (digged == 0) {
                var cnt = DiggCountStore.getCount() - 1
                // The stored count never drops below zero: a cancel at 0 gives -1, which is
                // clamped back to 0.
                if (cnt < 0) {
                    cnt = 0
                }
                DiggCountStore.setCount(cnt)
                aweme.userDigg = 0
                aweme.statistics?.diggCount = diggCount
                EventBus2.post(VideoEvent(13, aid))
            }
            return
        }
        val params: HashMap<String, String> = HashMap()
        params["aweme_id"] = aid
        params["type"] = digged.toString()
        params["channel_id"] = ChannelIdMapper.getChannelId("eventType").toString()
        EventMonitor.record("eventType", params, null)
        // isPending is raised just before sending; DiggCallback clears it on success or error.
        isPending = true
        diggRequestManager.sendRequest(params)
    }

    /**
     * 绑定视频信息
     */
    fun bindAweme(aweme: Aweme?) {
        currentAweme = aweme
        isDigged = aweme?.isLike ?: false
        isPending = false
        // A video without statistics starts at zero likes; displayDiggCount copies this value and
        // then stays fixed until the next bind.
        diggCount = (aweme?.statistics?.diggCount) ?: 0
        userDiggState = aweme?.userDigg ?: 0
        displayDiggCount = diggCount
    }

    fun updateDiggView(aweme: Aweme?, digg: Boolean): Long {
        if (aweme == null) {
            // A null video is reported with the current stack trace and yields 0, leaving isDigged
            // unchanged.
            ErrorReporter5.report(6, "Explore", "updateDiggView when aweme is null:" + Log.getStackTraceString(Throwable()))
            return 0
        }
        // isDigged follows the requested state even when the returned count does not change.
        isDigged = digg
        if (digg) {
            // The result is relative to the bound state. With userDiggState 0 and a display of 10,
            // a like returns 11 and a cancel returns 10. With userDiggState 1, a like returns 10,
            // or at least 1 for a video that is not deleted, and a cancel returns 9.
            return if (userDiggState == 1) {
                if (displayDiggCount < 1 && !aweme.isDelete()) {
                    displayDiggCount = 1
                }
                return displayDiggCount
            } else {
                displayDiggCount + 1
            }
        } else if (userDiggState == 1 && !aweme.isDelete()) {
            return displayDiggCount - 1
        }
        return displayDiggCount
    }


    companion object {
        fun createCountState(currentCount: Long, aweme: Aweme?, digged: Boolean): CountState3 {
            // Negative counts show as 0.
            val safeCount = if (currentCount < 0) 0L else currentCount
            var needIcon = false
            if (aweme != null) {
                val authInfo = aweme.commerceVideoAuthInfo
                // The icon is shown unless the commerce auth info sets diggShowScene to 1; a null
                // video never gets the icon.
                if (authInfo == null || authInfo.diggShowScene != 1) {
                    needIcon = true
                }
            }
            return CountState3(CountDisplayUtil.getDisplayCount(safeCount, aweme), digged, needIcon, true)
        }
    }
}
