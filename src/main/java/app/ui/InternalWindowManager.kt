package app.ui

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment
import com.bytedance.android.livesdk.chatroom.ui.widgetload.InternalWindowAdapterLiveStreamPanelDefaultSetting
import com.bytedance.android.livesdk.chatroom.ui.widgetload.InternalWindowAdapterLiveStreamPanelSetting
import com.bytedance.android.livesdk.dataChannel.PlayerStatusChannel
import com.bytedance.android.livesdk.livesetting.watchlive.WindowPageConfig
import com.bytedance.android.livesdkapi.host.IHostEcommerce
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * Singleton that moves the live player view out of its fragment into a floating, draggable
 * container on other pages. It follows activity lifecycles to rehost, hide or restore that
 * container, and it times how long the window plays. Duration, close, move and return events carry
 * the shared parameters collected here.
 */
object InternalWindowManager : SurveyDialogDelegate(), Application.ActivityLifecycleCallbacks,
    View.OnTouchListener {
    /**
     * Dialog whose content view hosts the window. While it is non-null, a resume of the live
     * activity dismisses it instead of resetting the window.
     */
    private var currentDialog: DialogFragment? = null
    /**
     * Floating container inflated from R.layout.gnw. Null means no window exists, and most paths
     * check it before doing anything.
     */
    private var windowContainer: ViewGroup? = null
    private var videoView: View? = null
    /**
     * Together with originalIndex and originalLayoutParams, records where the player view came
     * from, so it can be put back at the same child index with the same layout params.
     */
    private var originalParent: ViewGroup? = null
    private var originalIndex: Int = 0
    private var originalLayoutParams: ViewGroup.LayoutParams? = null
    private var isMuted: Boolean = false
    /**
     * Non-zero only while the player's translationY has been zeroed for the window. Close, reset
     * and dismiss write it back and clear it.
     */
    private var savedVideoTranslationY: Float = 0f
    /**
     * Hash code of the activity last shown in. buildWindowInfo reports it when the caller passes
     * no id.
     */
    private var smallWindowId: String = ""
    /**
     * Set by the mute button to the inverse of the current mute state. It is true after a click
     * that mutes, and updateMuteIcon reads it together with userMuteFlag.
     */
    private var hasMuteRecord: Boolean = false
    private var pageName: String = ""
    private var extraParams: Map<String, String>? = null
    /**
     * Set when a tap on the window comes from an activity other than the live one.
     * onActivityResumed then keeps finishing activities, or dismisses the dialog, until the live
     * page is reached.
     */
    private var shouldFinishActivity: Boolean = false
    /**
     * Stay time gathered over several play spans. Each stop adds elapsedRealtime minus
     * playStartTime; for example, a start at 10000 ms and a stop at 13500 ms add 3500.
     */
    private var accumulatedStayTime: Long = 0L
    /**
     * Zero means the timer is not running. Every path that adds to accumulatedStayTime checks that
     * this is above zero first.
     */
    private var playStartTime: Long = 0L
    /**
     * Nullable on purpose. Reset and dismiss set it to null, and show overwrites it only when a
     * non-null value is passed.
     */
    private var userMuteFlag: Boolean? = false
    private var fragmentRef: WeakReference<LivePlayFragment>? = null
    private val commonParams: MutableMap<String, String> = mutableMapOf()
    private var windowState: WindowState = WindowState.STATE_INIT
    private var windowPageConfig: WindowPageConfig? = null
    /**
     * Horizontal clamp margin for dragging, 16dp rounded to whole pixels.
     */
    private val edgeMargin = 16.dp.roundToInt()
    /**
     * Last dragged margins. It stays null until the first move and is cleared when a new fragment
     * is attached, so a fresh window keeps its layout's default position.
     */
    private var windowPosition: WindowPosition? = null
    /**
     * Snapshot of the pointer and margins at ACTION_DOWN. Later move deltas are measured against
     * it.
     */
    private var downTime: Long = 0
    private var downRawX: Float = 0f
    private var downRawY: Float = 0f
    private var downMarginX: Int = 0
    private var downMarginY: Int = 0
    /**
     * Read lazily from InternalWindowSettings on first use and never refreshed afterwards.
     */
    private val pageKeyMap: Map<String, String> by lazy { InternalWindowSettings.getPageKeyMap() }
    private val pageConfigMap: Map<String, WindowPageConfig> by lazy { InternalWindowSettings.getPageConfigMap() }
    private val pageKeySet: Set<String> by lazy { InternalWindowSettings.getPageKeySet() }

    /**
     * Cached once, so the feature flag cannot change for the life of the process.
     */
    private val featureEnabled: Boolean by lazy { InternalWindowSettings.isEnabled() }

    private fun isFeatureEnabled(): Boolean = featureEnabled

    private fun getLivePlayFragment(): LivePlayFragment? = fragmentRef?.get()

    /**
     * Spark pages are matched by the path of the nested "url" query parameter. A page key is
     * returned only when exactly one map key is a prefix of that path. For example, path "/a/b"
     * with keys "/a" and "/a/b" gives two matches and so null. Other activities are looked up by
     * simple class name.
     */
    private fun getPageKeyFromActivity(activity: Activity): String? {
        if (activity is SparkActivity) {
            val url = activity.sparkContext?.getUrl() ?: return null
            val uri = Uri.parse(url)
            val urlParam = uri?.getQueryParameter("url") ?: return null
            val pagePath = Uri.parse(urlParam)?.path ?: return null
            return pageKeyMap.filterKeys { pagePath.startsWith(it) }.values.singleOrNull()
        }
        return pageKeyMap[activity.javaClass.simpleName]
    }

    /**
     * Sheets are looked up by their fragment tag, and every other fragment by its simple class
     * name.
     */
    private fun getPageKeyFromFragment(fragment: Fragment): String? {
        return when (fragment) {
            is TuxSheet -> pageKeyMap[fragment.tag]
            else -> pageKeyMap[fragment.javaClass.simpleName]
        }
    }

    /**
     * Registers lifecycle callbacks when the first fragment is bound. For a different fragment it
     * unregisters and registers again, so the callback is never added twice. Either way it resets
     * the state, the drag position and the mute record. Attaching the same fragment again does
     * nothing, and runCatching swallows any failure.
     */
    @JvmStatic
    fun attachFragment(fragment: LivePlayFragment) {
        if (!isFeatureEnabled()) return
        val activity = fragment.activity ?: return
        runCatching {
            if (getLivePlayFragment() == null) {
                activity.application.registerActivityLifecycleCallbacks(this)
                bindFragment(fragment)
                windowState = WindowState.STATE_INIT
                windowPosition = null
                hasMuteRecord = false
            } else if (fragment != getLivePlayFragment()) {
                activity.application?.unregisterActivityLifecycleCallbacks(this)
                activity.application?.registerActivityLifecycleCallbacks(this)
                bindFragment(fragment)
                windowState = WindowState.STATE_INIT
                windowPosition = null
                hasMuteRecord = false
            }
        }
    }

    /**
     * Passing null drops the weak reference. Otherwise it rebuilds the shared event parameters
     * from the fragment's room config. A null anywhere in a chain becomes the text "null", because
     * toString is called on the nullable result.
     */
    private fun bindFragment(fragment: LivePlayFragment?) {
        if (fragment == null) {
            fragmentRef?.clear()
            fragmentRef = null
            return
        }
        fragmentRef = WeakReference(fragment)
        commonParams.apply {
            put("EVENT_ORIGIN_FEATURE", "TEMAI")
            put("is_from_live", "1")
            put("author_id", fragment.enterRoomConfig?.mRoomsData?.userId.toString())
            put("room_id", fragment.roomId.toString())
            put("enter_from_merge", fragment.enterRoomConfig?.mRoomsData?.enterFromMerge.toString())
            put("enter_from", fragment.enterRoomConfig?.mRoomsData?.enterFromMerge.toString())
            put("enter_method", fragment.enterRoomConfig?.mRoomsData?.enterMethod.toString())
            put("follow_status", fragment.enterRoomConfig?.mRoomsData?.followStatus.toString())
            put(
                "is_ad",
                if (fragment.enterRoomConfig?.mRoomsData?.enterFromAd == true) "1" else "0"
            )
            put("request_id", fragment.enterRoomConfig?.mLogData?.requestId.toString())
        }
    }

    /**
     * Parameters are merged in this order: common parameters, then page_name, then the per-call
     * pairs, then extraParams. A later source overwrites an earlier key, so extraParams win over
     * everything else.
     */
    private fun sendEvent(eventName: String, vararg pairs: Pair<String, String>) {
        val finalParams = (commonParams + mapOf("page_name" to pageName)).toMutableMap()
        finalParams.putAll(pairs)
        extraParams?.let { finalParams.putAll(it) }
        val event = LiveEventFactory.createEvent(eventName)
        event.putAllParams(finalParams)
        event.send()
    }

    /**
     * Removes the container and puts the player view back in its original slot. It keeps
     * originalParent and videoView and does not restore translationY, unlike closeWindow and
     * resetWindow.
     */
    private fun detachWindowViews() {
        windowContainer?.let { container ->
            (container.parent as? ViewGroup)?.detachFrom(container)
            (videoView?.parent as? ViewGroup)?.detachFrom(videoView)
            originalParent?.addView(videoView, originalIndex, originalLayoutParams)
            windowContainer = null
        }
    }

    /**
     * Works only when the container with its oc0 icon exists. If the user muted earlier and
     * userMuteFlag is true, it forces mute and tells the fragment before drawing the selected
     * state and icon.
     */
    private fun updateMuteIcon() {
        windowContainer?.findViewById<TuxIconView>(R.id.oc0)?.let { iconView ->
            if (hasMuteRecord && userMuteFlag == true) {
                isMuted = true
                getLivePlayFragment()?.notifyWindowChange(
                    "user maual mute && internal window show again",
                    isMuted
                )
            }
            iconView.isSelected = isMuted
            iconView.setIconRes(
                if (isMuted) {
                    R.raw.icon_speaker_x_mark_ltr
                } else {
                    R.raw.icon_speaker_2_ltr
                }
            )
        }
    }

    /**
     * Returns null when the dialog has no window, for example before it is shown.
     */
    private fun getDialogContentView(dialog: DialogFragment): ViewGroup? {
        return dialog.dialog?.window?.findViewById(android.R.id.content)
    }

    /**
     * manual_close is true only after closeWindow has set STATE_DESTROY. If a put fails,
     * runCatching leaves the keys already written in place.
     */
    private fun buildWindowInfo(smallWindowId: String?): JSONObject {
        val info = JSONObject()
        runCatching {
            info.put("is_mute", isMuted)
            info.put("manual_close", windowState == WindowState.STATE_DESTROY)
            info.put("small_window_id", smallWindowId ?: this@InternalWindowManager.smallWindowId)
            info.put("room_id", getLivePlayFragment()?.roomId?.toString())
        }
        return info
    }

    /**
     * Extra params and the mute flag are stored before the feature check, so they persist even
     * when the call returns early.
     */
    fun show(activity: Activity, dialog: DialogFragment?, userMute: Boolean?, params: Map<String, String>?) {
        if (params != null) {
            extraParams = params
        }
        if (userMute != null) {
            userMuteFlag = userMute
        }
        if (!isFeatureEnabled()) return
        if (isInteractServiceReady()) return
        // A page with no key gives null, which is not in pageKeySet, so the window stays off that
        // page.
        val pageKey = getPageKeyFromActivity(activity) ?: dialog?.let { getPageKeyFromFragment(it) }
        if (pageKey !in pageKeySet) return
        val contentView: View? = dialog?.let { getDialogContentView(it) }
            ?: activity.findViewById<View>(android.R.id.content)
        // The window is already attached to this page: just make it visible again
        if (contentView != null && windowContainer != null && contentView.findViewById<View>(R.id.d5p) != null) {
            windowContainer?.setVisible()
            return
        }
        // STATE_DESTROY is sticky. After the user closes the window, show never turns it back to
        // SHOW, and showInternal then only detaches.
        if (windowState != WindowState.STATE_DESTROY) {
            windowState = WindowState.STATE_SHOW
        }
        showInternal(activity, dialog)
    }

    /**
     * Flushes stay time when the page changes, then either builds the window on first use or
     * rehosts the existing container on the current root.
     */
    private fun showInternal(activity: Activity, dialog: DialogFragment?) {
        val newPageName = getPageKeyFromActivity(activity) ?: dialog?.let { getPageKeyFromFragment(it) } ?: ""
        smallWindowId = activity.hashCode().toString()
        // A page change while the timer runs reports the span so far with close_type "next".
        // accumulatedStayTime is not zeroed here.
        if (pageName != newPageName && playStartTime > 0) {
            accumulatedStayTime += SystemClock.elapsedRealtime() - playStartTime
            if (accumulatedStayTime > 0) {
                sendEvent(
                    "livesdk_tiktokec_mini_window_live_duration",
                    "close_type" to "next",
                    "duration" to accumulatedStayTime.toString()
                )
                sendEvent(
                    "livesdk_tiktokec_mini_window_close",
                    "close_type" to "next",
                    "stay_time" to accumulatedStayTime.toString()
                )
            }
            playStartTime = 0L
        }
        // Any state other than SHOW only takes the views down.
        if (windowState != WindowState.STATE_SHOW) {
            detachWindowViews()
            return
        }
        if (isInteractServiceReady()) return
        // Publishes PlayerStatus.START on the player status channel before the player view is
        // moved.
        DataChannelGlobal.cutSameHelper.put(
            PlayerStatusChannel::class.java,
            PlayerStatus.START
        )
        val container = windowContainer
        if (container == null) {
            // Without a bound fragment there is no player to move, so only the show event is sent.
            val fragment = getLivePlayFragment() ?: run {
                sendEvent("livesdk_tiktokec_mini_window_live_show")
                return
            }
            // The player must be laid out, with height above zero, and attached to a parent.
            // Otherwise nothing is moved.
            val playerView = fragment.playerView()?.takeIf { it.height > 0 && it.parent != null }
                ?: run {
                    sendEvent("livesdk_tiktokec_mini_window_live_show")
                    return
                }
            videoView = playerView
            // The original slot is recorded before detaching, because indexOfChild returns -1 once
            // the view is removed.
            originalParent = playerView.parent as ViewGroup
            originalIndex = originalParent?.indexOfChild(playerView) ?: 0
            originalLayoutParams = playerView.layoutParams
            originalParent?.detachFrom(playerView)
            val rootView = dialog?.let { getDialogContentView(it) }
                ?: activity.findViewById<ViewGroup>(android.R.id.content)
            // Inflated against the root without attaching, so it gets layout params suited to the
            // root. It is added further down.
            windowContainer = inflateView(R.layout.gnw, rootView, false) as ViewGroup
            // Color int 0 is fully transparent.
            windowContainer?.findViewById<CardView>(R.id.d5p)?.setCardBackgroundColor(0)
            // The player's vertical offset is cleared so the video fills the small container. This
            // happens when the panel setting is on and the user-mute flag is true, or when the
            // default setting is on. The old value is kept for restoring.
            if (playerView.translationY != 0F &&
                (InternalWindowAdapterLiveStreamPanelSetting.value && userMuteFlag == true ||
                    InternalWindowAdapterLiveStreamPanelDefaultSetting.value)
            ) {
                log("InternalWindow", "showInternal set video translationY" + playerView.translationY)
                savedVideoTranslationY = playerView.translationY
                playerView.translationY = 0F
            }
            // The player view goes in at index 0 with MATCH_PARENT (-1) in both directions, so the
            // button views stay above it.
            windowContainer?.findViewById<ViewGroup>(R.id.i5k)
                ?.addView(playerView, 0, FrameLayout.LayoutParams(-1, -1))
            windowContainer?.setOnTouchListener(this)
            windowContainer?.findViewById<View>(R.id.dp_)
                ?.setClickListener { closeWindow(false) }
            // The click flips mute through onVisibilityChanged(!isMuted). hasMuteRecord becomes
            // true only when the click mutes.
            windowContainer?.findViewById<View>(R.id.oc0)
                ?.setClickListener {
                    hasMuteRecord = !isMuted
                    onVisibilityChanged(!isMuted)
                }
            updateMuteIcon()
            // Restores the position the user dragged the window to
            val placeWindow = {
                val params = windowContainer?.layoutParams as? ViewGroup.MarginLayoutParams
                val position = windowPosition
                if (params != null && position != null) {
                    params.marginStart = position.marginStart
                    params.topMargin = position.marginTop
                    windowContainer?.updateLayoutParams(params)
                }
            }
            // A root that is not laid out yet reports width 0, so positioning waits for a posted
            // run after layout.
            if (rootView.width > 0) {
                placeWindow()
            } else {
                rootView.post {
                    placeWindow()
                }
            }
            rootView.addView(windowContainer)
            currentDialog = dialog
            // pageName is updated here, so the page-change check above compares against this page
            // on the next call.
            pageName = getPageKeyFromActivity(activity)
                ?: dialog?.let { getPageKeyFromFragment(it) }
                ?: ""
            sendEvent("livesdk_tiktokec_mini_window_live_play")
            // The timer starts between the play and show events.
            playStartTime = SystemClock.elapsedRealtime()
            sendEvent("livesdk_tiktokec_mini_window_live_show")
            return
        }
        // Existing container: it moves to the target root if the host changed. On the same root,
        // the player view is added back into i5k if something else took it away.
        val currentParent = container.parent as ViewGroup?
        val targetRoot = dialog?.let { getDialogContentView(it) }
            ?: activity.findViewById<ViewGroup>(android.R.id.content)
        windowContainer?.setVisible()
        if (currentParent != targetRoot) {
            currentParent?.detachFrom(windowContainer)
            targetRoot.addView(windowContainer)
            pageName = getPageKeyFromActivity(activity)
                ?: dialog?.let { getPageKeyFromFragment(it) }
                ?: ""
        } else if (windowContainer?.findViewById<View>(R.id.i5k) != videoView?.parent) {
            (videoView?.parent as ViewGroup?)?.detachFrom(videoView)
            windowContainer?.findViewById<ViewGroup>(R.id.i5k)
                ?.addView(videoView, 0, FrameLayout.LayoutParams(-1, -1))
        }
        getLivePlayFragment()?.notifyWindowChange(
            "internal window show again",
            isMuted
        )
        // Restarts the timer for this showing. Stay time already counted stays in
        // accumulatedStayTime.
        playStartTime = SystemClock.elapsedRealtime()
    }

    /**
     * Returns the player to the live page with close_type "return". It restores translation,
     * unmutes the fragment if muted, and clears dialog, extras and the mute flag. windowState is
     * left unchanged.
     */
    @JvmStatic
    fun resetWindow() {
        if (!isFeatureEnabled()) return
        windowContainer?.let { container ->
            if (playStartTime > 0) {
                accumulatedStayTime += SystemClock.elapsedRealtime() - playStartTime
            }
            if (accumulatedStayTime > 0) {
                sendEvent(
                    "livesdk_tiktokec_mini_window_live_duration",
                    "duration" to accumulatedStayTime.toString(),
                    "close_type" to "return"
                )
                sendEvent(
                    "livesdk_tiktokec_mini_window_close",
                    "close_type" to "return",
                    "stay_time" to accumulatedStayTime.toString()
                )
            }
            (container.parent as? ViewGroup)?.detachFrom(container)
            if (savedVideoTranslationY != 0F) {
                videoView?.translationY = savedVideoTranslationY
                savedVideoTranslationY = 0F
                log("InternalWindow", "restore video translationY")
            }
            (videoView?.parent as? ViewGroup)?.detachFrom(videoView)
            originalParent?.addView(videoView, originalIndex, originalLayoutParams)
            originalParent = null
            originalLayoutParams = null
            windowContainer = null
            videoView = null
        }
        accumulatedStayTime = 0L
        playStartTime = 0L
        shouldFinishActivity = false
        // The fragment is told about unmuting only when the window had muted it.
        if (isMuted) {
            getLivePlayFragment()?.notifyWindowChange(
                "internal window reset",
                false
            )
            isMuted = false
        }
        if (currentDialog != null) {
            currentDialog = null
        }
        extraParams = null
        userMuteFlag = null
    }

    /**
     * Tears the window down for good. Auto closes only report. Manual closes also force mute and
     * notify the fragment. Both set STATE_DESTROY, so later show calls do not revive it.
     */
    @JvmStatic
    fun closeWindow(isAuto: Boolean) {
        if (!isFeatureEnabled()) return
        windowContainer?.let { container ->
            if (playStartTime > 0) {
                accumulatedStayTime += SystemClock.elapsedRealtime() - playStartTime
            }
            // The duration event needs positive stay time, but the close event below is sent even
            // when it is zero.
            if (accumulatedStayTime > 0) {
                sendEvent(
                    "livesdk_tiktokec_mini_window_live_duration",
                    "duration" to accumulatedStayTime.toString(),
                    "close_type" to if (isAuto) "auto" else "manual"
                )
            }
            if (isAuto) {
                sendEvent(
                    "livesdk_tiktokec_mini_window_close",
                    "close_type" to "auto",
                    "stay_time" to accumulatedStayTime.toString()
                )
            } else {
                isMuted = true
                getLivePlayFragment()?.notifyWindowChange(
                    "internal window user close",
                    isMuted
                )
                sendEvent(
                    "livesdk_tiktokec_mini_window_close",
                    "close_type" to "manual",
                    "stay_time" to accumulatedStayTime.toString()
                )
            }
            (container.parent as? ViewGroup)?.detachFrom(container)
            if (savedVideoTranslationY != 0F) {
                videoView?.translationY = savedVideoTranslationY
                savedVideoTranslationY = 0F
                log("InternalWindow", "restore video translationY")
            }
            (videoView?.parent as? ViewGroup)?.detachFrom(videoView)
            originalParent?.addView(videoView, originalIndex, originalLayoutParams)
            originalParent = null
            originalLayoutParams = null
            windowContainer = null
            videoView = null
            windowState = WindowState.STATE_DESTROY
            // Posted after STATE_DESTROY is set, so the info carries manual_close true.
            bus.post(TrackedEvent(
                System.currentTimeMillis(),
                JsonParams(buildWindowInfo(null)),
                "small_window_status_change"
            ))
        }
        accumulatedStayTime = 0L
        playStartTime = 0L
    }

    /**
     * True only when both service calls return true. Show and showFragment then do nothing.
     */
    private fun isInteractServiceReady(): Boolean =
        ServiceLocator.get(IHostEcommerce::class.java).ne() &&
            ServiceLocator.get(IInteractService::class.java).c1()

    /**
     * Answers whether the window may appear. The feature must be on, the check above must be false
     * and the page key must be allowed. Any given roomId must match the bound fragment's, and the
     * live activity must be neither finishing nor destroyed. Exceptions give false.
     */
    override fun showFragment(
        activity: ComponentActivity,
        dialog: DialogFragment?,
        roomId: Long?
    ): Boolean {
        if (!isFeatureEnabled() || isInteractServiceReady()) return false
        val pageKey = getPageKeyFromActivity(activity) ?: dialog?.let { getPageKeyFromFragment(it) }
        if (pageKey !in pageKeySet) return false
        return runCatching {
            // A null roomId skips the room check.
            if (roomId != null && getLivePlayFragment()?.roomId != roomId) {
                false
            } else {
                val liveActivity = getLivePlayFragment()?.activity
                val currentActivity = getLivePlayFragment()?.activity
                liveActivity != null &&
                    !liveActivity.isFinishing &&
                    currentActivity != null &&
                    !currentActivity.isDestroyed
            }
        }.getOrDefault(false)
    }

    override fun getWindowInfo(smallWindowId: String?): String {
        return buildWindowInfo(smallWindowId).toSafeString()
    }

    /**
     * Hides the container with setGone rather than removing it, and stops the timer. The sea_pdp
     * scene reports "next" events and keeps the current mute state, while other scenes tell the
     * fragment to mute. When userMuteFlag is true, it also closes and detaches.
     * accumulatedStayTime is kept.
     */
    override fun dismiss() {
        windowContainer?.let { container ->
            if (playStartTime > 0) {
                accumulatedStayTime += SystemClock.elapsedRealtime() - playStartTime
            }
            playStartTime = 0L
            val muteVideo = if (extraParams?.get("from_scene") == "sea_pdp") {
                sendEvent(
                    "livesdk_tiktokec_mini_window_live_duration",
                    "duration" to accumulatedStayTime.toString(),
                    "close_type" to "next"
                )
                sendEvent(
                    "livesdk_tiktokec_mini_window_close",
                    "close_type" to "next",
                    "stay_time" to accumulatedStayTime.toString()
                )
                isMuted
            } else {
                true
            }
            container.setGone()
            getLivePlayFragment()?.notifyWindowChange(
                "internal window video play",
                muteVideo
            )
        }
        // STATE_DESTROY is preserved here as in show.
        if (userMuteFlag == true) {
            if (windowState != WindowState.STATE_DESTROY) {
                windowState = WindowState.STATE_CLOSE
            }
            detachWindowViews()
        }
        if (savedVideoTranslationY != 0F) {
            videoView?.translationY = savedVideoTranslationY
            savedVideoTranslationY = 0F
            log("InternalWindow", "restore video translationY")
        }
        extraParams = null
        userMuteFlag = null
    }

    /**
     * The argument is stored as the mute state, then the fragment and the icon are updated from
     * it.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        isMuted = isVisible
        getLivePlayFragment()?.notifyWindowChange(
            "internal window mute form outer",
            isVisible
        )
        updateMuteIcon()
    }

    /**
     * Shows with userMute false and no params, then applies isVisible as the mute state.
     */
    override fun handleActivityState(activity: ComponentActivity, isVisible: Boolean) {
        show(activity, null, false, null)
        onVisibilityChanged(isVisible)
    }

    /**
     * The timer pauses only when the stopped activity hosts the container, so stopping an
     * unrelated activity does not cut the span.
     */
    override fun onActivityStopped(activity: Activity) {
        if (playStartTime > 0 &&
            (windowContainer?.parent as View?)?.context?.findActivity() == activity
        ) {
            accumulatedStayTime += SystemClock.elapsedRealtime() - playStartTime
            playStartTime = 0L
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * A resume of another activity either drops everything, keeps unwinding, or applies that
     * page's config and rehosts. A resume of the live activity resets the window or dismisses its
     * dialog.
     */
    override fun onActivityResumed(activity: Activity) {
        val livePlayFrag = getLivePlayFragment() ?: return
        val liveActivity = livePlayFrag.activity ?: return
        if (liveActivity != activity) {
            // The live activity is going away, so callbacks are removed and every reference is
            // dropped without moving views back.
            if (liveActivity.isFinishing) {
                getLivePlayFragment()?.activity?.application?.unregisterActivityLifecycleCallbacks(
                    this
                )
                bindFragment(null)
                originalParent = null
                originalLayoutParams = null
                windowContainer = null
                videoView = null
                playStartTime = 0L
                isMuted = false
                currentDialog = null
                savedVideoTranslationY = 0F
                hasMuteRecord = false
            } else if (shouldFinishActivity) {
                activity.finish()
            } else {
                // The leaving page's config can close the window on exit. Then the new page's
                // config decides SHOW or CLOSE before showInternal runs.
                if (windowState != WindowState.STATE_DESTROY) {
                    if (windowPageConfig?.disAppearService == ServiceConfigType.CONFIG_CLOSE.config) {
                        windowState = WindowState.STATE_CLOSE
                        detachWindowViews()
                    }
                    windowPageConfig = pageConfigMap[getPageKeyFromActivity(activity)]
                    if (windowPageConfig?.appearService == ServiceConfigType.CONFIG_DISPLAY.config) {
                        windowState = WindowState.STATE_SHOW
                    } else if (windowPageConfig?.appearService == ServiceConfigType.CONFIG_CLOSE.config) {
                        windowState = WindowState.STATE_CLOSE
                    }
                }
                showInternal(activity, null)
            }
        } else if (currentDialog == null) {
            resetWindow()
        } else if (shouldFinishActivity) {
            currentDialog?.dismiss()
            shouldFinishActivity = false
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /**
     * Drags the container by changing its margins. Every event is consumed, so touches never fall
     * through to views underneath.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                downRawX = event.rawX
                downRawY = event.rawY
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                downMarginX = params.marginStart
                downMarginY = params.topMargin
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                val parent = v.parent as View
                val parentHeight = parent.height
                // Clamped between edgeMargin on the left and right. For example, with a parent of
                // 1080, a margin of 48 and a view of 300, marginStart stays in [48, 732]. If the
                // parent is too narrow, the upper bound applies last and wins.
                params.marginStart =
                    (downMarginX + (event.rawX - downRawX).roundToInt())
                        .coerceAtLeast(edgeMargin)
                        .coerceAtMost(parent.width - edgeMargin - v.width)
                // Clamped between 87dp from the top and 27dp plus the view height from the bottom.
                params.topMargin =
                    (downMarginY + (event.rawY - downRawY).roundToInt())
                        .coerceAtLeast(87.dp.roundToInt())
                        .coerceAtMost(parentHeight - 27.dp.roundToInt() - v.height)
                // Stored so placeWindow puts a rebuilt window at the same spot.
                if (windowPosition == null) windowPosition = WindowPosition()
                windowPosition?.marginStart = params.marginStart
                windowPosition?.marginTop = params.topMargin
                v.updateLayoutParams(params)
                return true
            }

            MotionEvent.ACTION_UP -> {
                val activity = ((v.parent as View).context).findActivity()
                // A press of 100 ms or longer ends a drag, a shorter one is a tap
                if (System.currentTimeMillis() - downTime >= 100) {
                    val action = if (windowContainer != null) {
                        val margin = (windowContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                        when {
                            margin - downMarginY < 0 -> "up"
                            margin - downMarginY > 0 -> "down"
                            else -> "horizontal"
                        }
                    } else {
                        "horizontal"
                    }
                    sendEvent(
                        "livesdk_tiktokec_mini_window_move",
                        "action_type" to action
                    )
                } else {
                    // A tap from another activity finishes it and sets the flag, so
                    // onActivityResumed keeps unwinding to the live page. A tap on the live page
                    // dismisses the hosting dialog.
                    if (getLivePlayFragment()?.activity != activity) {
                        shouldFinishActivity = true
                        activity?.finish()
                    } else {
                        currentDialog?.dismiss()
                    }
                    val isEmpty = getLivePlayFragment() == null
                    sendEvent(
                        "livesdk_tiktokec_mini_window_return_full",
                        "return_type" to "back_to_live",
                        "origin_fragment_empty" to if (isEmpty) "1" else "0"
                    )
                }
                return true
            }
        }
        return true
    }
}
