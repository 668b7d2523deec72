/*
 * Routes each DataEvent to one of sixteen handlers, picked by the routeIndex fixed at
 * construction. Each handler casts target to the type it needs: BulletinEasterEggAssem,
 * MusicEasterEggAssem, CommentStubView or GiftEntryController. Handlers read keys from event.data,
 * change state on that target, store flags or counts in Keva, open Spark pages or SmartRouter
 * routes, and report analytics events. On CommentStubView, musicPaused links onPauseMusic to
 * onResumeMusic, and onCommentLoaded sets pendingShow, lastShowTime, bpeaHandler and hideRunnable.
 */
package app.ui

import Y.ARunnableS109S0100000_24
import Y.ARunnableS90S0200000_24

import android.os.Looper
import android.widget.FrameLayout

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinEasterEggAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicEasterEggAssem

/**
 * One instance serves one route. Because target is held as Any? and cast on every event, a target
 * of the wrong type throws ClassCastException from handleEvent.
 */
public class EasterEggEventHandler(
    public var target: Any?,
    public val routeIndex: Int
) : GiftEventListener2 {
    
    /**
     * Opens the event's url in a new Spark page from the egg view's context, then reports the
     * click for the assem's userId. Missing data or a missing url gives an empty url; the launch
     * is not skipped.
     */
    public fun onBulletinClickOpenSpark(handler: EasterEggEventHandler, event: DataEvent) {
        val l = handler.target as BulletinEasterEggAssem
        
        BulletinUtils.logHybrid("BulletinEasterEggAssemonClick")
        
        val easterEggView = l.getEasterEggView()
        // Any view that is not a ClickableEggView, including null, leaves only the log line above.
        if (easterEggView is ClickableEggView) {
            easterEggView?.let { view ->
                try {
                    val url = event.data?.let { data ->
                        JsonUtils19.optString(data, "url", "") ?: ""
                    } ?: ""
                    
                    val sparkContext = SparkContext()
                    sparkContext.setUrl(url)
                    SparkLauncher2(view.context, sparkContext).launch()
                    
                    val userId = l.userId
                    BulletinEventReporter3.reportEasterEggClick(userId)
                } catch (e: Exception) {
                }
            }
        }
    }
    
    /**
     * Close releases the assem before logging and sends no analytics event.
     */
    public fun onBulletinClose(handler: EasterEggEventHandler, event: DataEvent) {
        val l = handler.target as BulletinEasterEggAssem
        l.release()
        BulletinUtils.logHybrid("BulletinEasterEggAssemonClose")
    }
    
    public fun onCommentFinishAnimation(handler: EasterEggEventHandler, event: DataEvent) {
        val l = handler.target as CommentStubView
        
        // This is null when the event has no data, and null falls through to finish_animation just
        // like false.
        val fromBlankClose = event?.data?.let { data ->
            JsonUtils19.optBoolean(data, "from_blank_close", false)
        }
        
        val reason = if (fromBlankClose == true) {
            "click_blank"
        } else {
            "finish_animation"
        }
        
        l.reportClick(reason)
    }
    
    /**
     * Reports the click with no reason, then logs the reason string from the event against the
     * surprise struct. That reason is null when the event carries no data.
     */
    public fun onCommentReasonClose(handler: EasterEggEventHandler, event: DataEvent) {
        val l = handler.target as CommentStubView
        
        val reason = event?.data?.let { d ->
            JsonUtils19.optString(d, "reason", "")
        }
        
        l.reportClick(null)
        SparkLogger2.logEvent(l.surpriseStruct, reason)
    }
    
    public fun onPauseMusic(handler: EasterEggEventHandler, event: DataEvent) {
        val l = handler.target as CommentStubView
        
        val activePlayer = FlowStateManager.getActivePlayer()
        if (activePlayer == null) return
        
        // A muted player is left alone and musicPaused stays unchanged, so onResumeMusic will only
        // resume playback that this class paused.
        if (!activePlayer.isMute()) {
            activePlayer.pause()
            l.musicPaused = true
        }
    }
    
    public fun onResumeMusic(handler: EasterEggEventHandler, event: DataEvent) {
        val l = handler.target as CommentStubView
        
        // If no player is active, the flag stays set, so a later resume can still act.
        if (l.musicPaused) {
            val activePlayer = FlowStateManager.getActivePlayer()
            if (activePlayer != null) {
                l.musicPaused = false
                activePlayer.resume()
            }
        }
    }
    
    /**
     * Shows the loaded egg and reports easter_egg_show. When a show delay is set, it also marks
     * the effect as loaded and schedules a hide.
     */
    public fun onCommentLoaded(handler: EasterEggEventHandler, event: DataEvent) {
        val l = handler.target as CommentStubView
        
        // The comment panel was closed before the easter egg finished loading.
        val host = l.hostRef.host
        // The early return skips all show state, tracking and scheduling below.
        if (host == null || !host.isShowing()) {
            SparkLogger2.logEvent(l.surpriseStruct, "comment_close_while_loading")
            l.reportClick(null)
            return
        }
        
        // This is cleared only after the host check passes, so an abandoned load leaves
        // pendingShow as it was.
        l.pendingShow = false
        
        val container = l.easterEggContainer
        if (container != null) {
            val previousVisibility = container.getVisibility()
            // The old visibility is read first so the animation helper can move from that value to
            // 0 (View.VISIBLE).
            container.setVisibility(0)
            AttachInfoRecomputeHelper.animateVisibility(previousVisibility, 0, container)
        }
        
        val sparkView = l.sparkView
        if (sparkView != null) {
            ViewUtils5.setVisibility(sparkView, 0)
        }
        
        // Show tracking needs the host's list params. If the host is gone or returns none, the
        // event is not sent, but the steps after it still run.
        val params = l.hostRef.host?.let { h ->
            h.getListParams()
        }
        
        if (params != null) {
            val builtParams = l.buildShowParams(params)
            EventTracker43.trackEventAll(
                "easter_egg_show",
                SurpriseHaptics.wrap(builtParams).params
            )
        }
        
        // This is stamped on every load that passes the host check, even when the branch below is
        // skipped.
        l.lastShowTime = System.currentTimeMillis()
        
        // Both conditions are needed. A showDelay of 0 or less, or no spark view, skips the
        // showing state, the Keva flag, the haptics update and the hide timer.
        if (l.showDelay > 0 && l.sparkView != null) {
            l.setShowing(true)
            
            val surprise = l.surpriseStruct
                ?.commentSurprise
                ?.surpriseResource
                ?.effectId
            
            // Remembers that this effect has already been loaded once.
            val kevaKey = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("comment_easter_egg_has_load_")
                    .append(if (surprise != null) surprise.toString() else "")
            )
            
            // The key is the prefix followed by the effect id; for example, effect 123 gives
            // comment_easter_egg_has_load_123.
            EasterEggKevaHolder.keva.value.storeBoolean(kevaKey, true)
            
            val surpriseStruct = l.surpriseStruct
            SurpriseHaptics.updateSurprise(surpriseStruct, true, null)
            
            l.hostRef.host?.let { h ->
                h.getPageController()?.setEasterEggShowing(true)
            }
            
            val struct = l.surpriseStruct
            if (struct != null) {
                // A new main-looper handler and the runnable are both kept on the view, so the
                // pending hide stays reachable after this call. The hide is scheduled only when a
                // surprise struct exists.
                l.bpeaHandler = BPEAHandler(Looper.getMainLooper())
                
                val runnable = ARunnableS90S0200000_24(l, struct, 25)
                l.hideRunnable = runnable
                
                // The delay is a fixed 1750 ms; showDelay only decides whether this branch runs,
                // not how long it waits.
                ViewUtils5.postDelayed(1750L, l.bpeaHandler, runnable)
            }
        }
    }
    
    public fun onWalletExchange(handler: EasterEggEventHandler, event: DataEvent) {
        // Every event whose name is not wallet_exchange_status is ignored; otherwise the exchange
        // is requested and then exchangeTask starts, in that order.
        if (event.eventName != "wallet_exchange_status") return
        
        val l = handler.target as GiftEntryController
        
        l.walletManager.exchangeWallet(1, 0L, l.walletSource, "from_recharge")
        l.exchangeTask.start()
    }
    
    /**
     * Logs the message, releases the assem, then reports mdp_easter_egg_error with the whole event
     * data as text in error_code. With no data, the logged message is null and error_code is
     * empty.
     */
    public fun onBulletinError(handler: EasterEggEventHandler, event: DataEvent) {
        val l = handler.target as BulletinEasterEggAssem
        
        val errorMessage = event.data?.let { data ->
            JsonUtils19.optString(data, "message", "")
        }
        
        val logMsg = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("BulletinEasterEggAssemonError, message: ")
                .append(errorMessage)
        )
        
        BulletinUtils.logHybridVerbose(logMsg)
        
        l.release()
        
        val userId = l.userId
        val errorData = event.data?.toMap()?.toString() ?: ""
        
        val params = ParamsBuilder()
        params.putSanitized("enter_from", "bulletin_board")
        params.putSanitized("activity_page", "animation")
        params.putSanitized("activity_id", userId)
        params.putSanitized("error_code", errorData)
        
        EventTracker43.trackEventAll(
            "mdp_easter_egg_error",
            params.params
        )
    }
    
    public fun onBulletinStart(handler: EasterEggEventHandler, event: DataEvent) {
        val l = handler.target as BulletinEasterEggAssem
        
        val easterEggView = l.getEasterEggView()
        // Clicks are disabled right away, and a runnable is posted on the view to run after 1000
        // ms.
        if (easterEggView is ClickableEggView) {
            easterEggView?.let { view ->
                ViewVisibilityUtils.dismiss(view)
                (view as ClickableEggView).setClickableEnabled(false)
                
                val runnable = ARunnableS109S0100000_24(easterEggView, 87)
                HandlerHook.viewPostDelay(view, runnable, 1000L)
            }
        }
        
        val userId = l.userId
        val easterEggKey = BulletinEasterEggAssem.buildEasterEggKey(userId)
        // Raises the per-user shown count by one; for example, a count of 2 is stored as 3. This
        // runs even when the view is not a ClickableEggView.
        val currentCount = l.getShownCount(userId)
        
        val keva: Keva = l.easterEggStore.value
        keva.storeInt(easterEggKey, currentCount + 1)
        
        val params = ParamsBuilder()
        params.putSanitized("enter_from", "bulletin_board")
        params.putSanitized("activity_page", "animation")
        params.putSanitized("activity_id", userId)
        
        EventTracker43.trackEventAll(
            "mdp_easter_egg_show",
            params.params
        )
        BulletinUtils.logHybrid("BulletinEasterEggAssemonStart")
    }
    
    /**
     * Follows the bulletin click flow, but reads url straight from the data map and needs the
     * content view to be a FrameLayout. Exceptions are swallowed here too, and a null musicId is
     * sent as an empty string.
     */
    public fun onMusicClickOpenSpark(handler: EasterEggEventHandler, event: DataEvent) {
        val l = handler.target as MusicEasterEggAssem
        
        val contentView = l.getContentView()
        
        if (contentView is FrameLayout) {
            contentView?.let { view ->
                try {
                    val url = event.data?.get("url")?.asString() ?: ""
                    val sparkContext = SparkContext()
                    sparkContext.setUrl(url)
                    
                    SparkLauncher2(view.context, sparkContext).launch()
                    
                    val musicId = l.musicId
                    val userId = musicId ?: ""
                    
                    MusicEventLogger.logEvent(l.musicDetail, userId)
                } catch (e: Exception) {
                }
            }
        }
    }
    
    public fun onMusicClose(handler: EasterEggEventHandler, event: DataEvent) {
        val l = handler.target as MusicEasterEggAssem
        l.release()
    }
    
    /**
     * Reports mdp_easter_egg_error with the music's mid as clip_id, which is empty when
     * musicDetail or its music is null. The assem is released only after tracking.
     */
    public fun onMusicError(handler: EasterEggEventHandler, event: DataEvent) {
        val l = handler.target as MusicEasterEggAssem
        
        val errorMessage = event.data?.toMap()?.toString()
        
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("onError, message: ")
                .append(errorMessage)
        )
        
        val musicId = l.musicId
        val userId = musicId ?: ""
        val detail = l.musicDetail
        val errorData = event.data?.toMap()?.toString() ?: ""
        
        val params = ParamsBuilder()
        params.putSanitized("enter_from", "single_song")
        params.putSanitized("activity_page", "animation")
        params.putSanitized("activity_id", userId)
        params.putSanitized("clip_id", detail?.music?.getMid() ?: "")
        params.putSanitized("error_code", errorData)
        
        EventTracker43.trackEventAll(
            "mdp_easter_egg_error",
            params.params
        )
        
        l.release()
    }
    
    /**
     * Hides the content view and stores false under getEasterEggKey for the music id in the
     * easterEggEnabledLazy store. It then reports mdp_easter_egg_show with the same activity_id
     * and clip_id rules as onMusicError.
     */
    public fun onMusicShow(handler: EasterEggEventHandler, event: DataEvent) {
        val l = handler.target as MusicEasterEggAssem
        
        val contentView = l.getContentView()
        ViewHider4.hideView(contentView)
        
        val musicId = l.musicId
        val userId = musicId ?: ""
        
        l.easterEggEnabledLazy.value.storeBoolean(
            MusicEasterEggAssem.getEasterEggKey(userId),
            false
        )
        
        val userId2 = l.musicId
        val userId3 = userId2 ?: ""
        val detail = l.musicDetail
        
        val params = ParamsBuilder()
        params.putSanitized("enter_from", "single_song")
        params.putSanitized("activity_page", "animation")
        params.putSanitized("activity_id", userId3)
        params.putSanitized("clip_id", detail?.music?.getMid() ?: "")
        
        EventTracker43.trackEventAll(
            "mdp_easter_egg_show",
            params.params
        )
    }
    
    /**
     * Reads action_type (default 0), link and reply_cid from the event, then records the type on
     * the view. Every non-null type reports click_redirect_button; only some types do more.
     */
    public fun onCommentAction(handler: EasterEggEventHandler, event: DataEvent) {
        val l = handler.target as CommentStubView
        
        val actionType = event.data?.let { data ->
            JsonUtils19.optInt(data, "action_type", 0)
        }
        
        val linkUrl = event.data?.let { d ->
            JsonUtils19.optString(d, "link", "")
        }
        
        val replyCid = event.data?.let { d ->
            JsonUtils19.optString(d, "reply_cid", "")
        }
        
        // The type is set before any reportClick, so each report below sees it. With no event data
        // the type is null and nothing is reported.
        l.setActionType(actionType)
        
        if (actionType != null) {
            val clickConfirmType = CommentActionType.CLICK_CONFIRM.getActionType()
            
            if (actionType == clickConfirmType) {
                l.reportClick("click_redirect_button")
            } else {
                val clickReplyType = CommentActionType.CLICK_REPLY.getActionType()
                
                // Reply and raise-keyboard take the same path as image comments: the host receives
                // the type and reply_cid.
                if (actionType == clickReplyType || 
                    actionType == CommentActionType.CLICK_RAISE_KEYBOARD.getActionType()) {
                    l.reportClick("click_redirect_button")
                    
                    val host = l.hostRef.host
                    host?.onEasterEggAction(actionType, replyCid)
                } else {
                    val clickImageType = CommentActionType.CLICK_IMAGE_COMMENT.getActionType()
                    
                    if (actionType == clickImageType) {
                        l.reportClick("click_redirect_button")
                        
                        val host = l.hostRef.host
                        host?.onEasterEggAction(actionType, replyCid)
                    } else {
                        val clickJumpType = CommentActionType.CLICK_JUMP_ACTIVITY_PAGE.getActionType()
                        
                        if (actionType == clickJumpType) {
                            l.reportClick("click_redirect_button")
                            
                            // Jump-activity opens link through SmartRouter with the view's
                            // context; link is null only when the event has no data.
                            if (linkUrl != null) {
                                SmartRouter.buildRoute(l.context, linkUrl).open()
                            }
                        } else {
                            // Types matching none of the CommentActionType values above still
                            // report the click and do nothing else.
                            l.reportClick("click_redirect_button")
                        }
                    }
                }
            }
        }
    }
    
    public fun onRedirectUrl(handler: EasterEggEventHandler, event: DataEvent) {
        val l = handler.target as CommentStubView
        
        val url = event.data?.let { data ->
            JsonUtils19.optString(data, "url", "")
        }
        
        // Acts only on a non-empty url. The jump-activity type is set first so the
        // click_easter_egg report carries it, and then the route opens.
        if (url != null && url.length > 0) {
            l.setActionType(CommentActionType.CLICK_JUMP_ACTIVITY_PAGE.getActionType())
            l.reportClick("click_easter_egg")
            SmartRouter.buildRoute(l.context, url).open()
        }
    }
    
    // Dispatches to the handler selected by routeIndex.
    public override fun handleEvent(event: DataEvent) {
        // Routes 0–3 serve bulletin eggs, 4–7 music eggs, 8–14 comment eggs and 15 the gift
        // wallet. Any other index does nothing.
        when (routeIndex) {
            0 -> onBulletinClickOpenSpark(this, event)
            1 -> onBulletinClose(this, event)
            2 -> onBulletinError(this, event)
            3 -> onBulletinStart(this, event)
            4 -> onMusicClickOpenSpark(this, event)
            5 -> onMusicClose(this, event)
            6 -> onMusicError(this, event)
            7 -> onMusicShow(this, event)
            8 -> onCommentAction(this, event)
            9 -> onRedirectUrl(this, event)
            10 -> onCommentFinishAnimation(this, event)
            11 -> onCommentReasonClose(this, event)
            12 -> onPauseMusic(this, event)
            13 -> onResumeMusic(this, event)
            14 -> onCommentLoaded(this, event)
            15 -> onWalletExchange(this, event)
        }
    }
}
