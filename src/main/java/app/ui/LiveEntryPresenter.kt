/*
 * Controls the live indicator on an avatar and its link to a shared AnimationController4. The
 * presenter joins and leaves that controller's entries list and pauses its animatorSet once the
 * list is empty. bindStoryData stores the user, aweme and callback, then calls release to show the
 * views and start, or cancel to hide them and end. start takes one of three paths. If the user is
 * not live, it reports a pair to the callback. If the presenter is active, it queries the live
 * room. Otherwise it registers with the controller, unless a reset is pending, animation is
 * disabled or power mode is on. isActive copies manager.active after each registration.
 */
package app.ui

import Y.AvatarLiveStateConsumer
import android.text.TextUtils
import android.view.View
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.commercialize.service.ICommerceCommonService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.User

class LiveEntryPresenter(
    @JvmField val manager: AnimationController4,
    @JvmField val primaryView: View?,
    @JvmField val secondaryView: View?,
    @JvmField val indicator: LiveCircleView?
) : AvatarAnimator {
    
    /**
     * Only reset sets this, and nothing here clears it. After reset, start never registers with
     * the manager again, although resume still does.
     */
    @JvmField
    var pendingStart = false
    @JvmField
    var isActive = false
    @JvmField
    var aweme: Aweme? = null
    @JvmField
    var user: User? = null
    @JvmField
    var callback: Consumer2<LongPair>? = null
    /**
     * isLiveFor recomputes this on each start and bindStoryData. It is also the fallback result
     * when the user is null.
     */
    @JvmField
    var liveAvailable: Boolean = LiveServiceHelper.isLiveEnabled()

    init {
        if (indicator != null) {
            ViewUtils5.setVisibility(indicator, if (!liveAvailable) 8 else 0)
        }
    }

    override fun prepare() {
    }

    override fun start() {
        liveAvailable = isLiveFor(user)
        val currentSource = manager.roomSource
        
        if (!liveAvailable) {
            cancel()
            val snapshotCallback = callback
            val snapshotUser = user
            if (snapshotCallback != null && snapshotUser != null) {
                try {
                    val uid = snapshotUser.uid
                    // A null uid gives 0. A parse failure is caught below and logged, and the
                    // callback is skipped.
                    val userLongId = if (uid != null) CastLongProtector.parseLong(uid) else 0L
                    
                    // The second element is always 0 on this path. For example, uid "123" yields
                    // LongPair(123, 0).
                    val longPair = LongPair(userLongId, 0L)
                     
                    snapshotCallback.accept(longPair)
                } catch (e: Exception) {
                    ExceptionLogger.log(e)
                }
            }
            return
        }
        
        // This query runs only when a callback has been supplied, such as the one passed to
        // bindStoryData.
        if (isActive) {
            val snapshotCallback = callback
            if (snapshotCallback != null) {
                val snapshotUser = user
                val snapshotRoomSource = currentSource
                fetchLiveRoom(snapshotUser, snapshotCallback, snapshotRoomSource)
            }
            return
        }
        
        if (!pendingStart && !ServiceManager.get().getService(ILiveOuterService::class.java).getLiveSettings().isAnimationDisabled()) {
            val powerMode = PowerModeHandlerDelegate.instance.isPowerMode()
            if (powerMode) {
                return
            }
            manager.register(this)
            // If the manager is not active after registration, the presenter stays inactive, and
            // the next start registers again instead of querying.
            isActive = manager.active
        }
    }

    override fun reset() {
        pendingStart = true
        // This flag lives on the shared manager, so it affects every presenter registered with it.
        manager.resetRequested = true
    }

    override fun clear() {
        end()
        primaryView?.let {
            ViewUtils5.setAlpha(it, 1.0f)
            ViewUtils5.setScale(it, 1.0f)
        }
    }

    override fun cancel() {
        updateVisibility(8)
        end()
    }

    /**
     * This does the same as end. The shared animatorSet is paused only when no entries remain, so
     * other presenters keep animating.
     */
    override fun pause() {
        val manager = this.manager
        if (manager.entries.contains(this)) {
            manager.entries.remove(this)
        }
        if (manager.entries.isEmpty()) {
            val animatorSet = manager.animatorSet
            if (animatorSet != null) {
                if (animatorSet.isRunning()) {
                    animatorSet.pause()
                }
            }
        }
        isActive = false
    }

    override fun resume() {
        // Unlike start, this skips the pendingStart, animation-disabled and power-mode checks.
        manager.register(this)
        isActive = manager.active
    }

    override fun bindStoryData(
        user: User?,
        clazz: Class<Any>?,
        consumer: Consumer2<LongPair>?,
        aweme: Aweme?,
        onBind: Function1<Boolean, Unit>
    ) {
        this.user = user
        this.aweme = aweme
        callback = consumer
        liveAvailable = isLiveFor(user)
        
        if (liveAvailable) {
            // release calls start, which runs isLiveFor a second time with the same user.
            release()
        } else {
            cancel()
        }
    }

    override fun release() {
        updateVisibility(0)
        start()
    }

    override fun checkActive(): Boolean = isActive

    override fun end() {
        val manager = this.manager
        if (manager.entries.contains(this)) {
            manager.entries.remove(this)
        }
        if (manager.entries.isEmpty()) {
            val animatorSet = manager.animatorSet
            if (animatorSet != null) {
                if (animatorSet.isRunning()) {
                    animatorSet.pause()
                }
            }
        }
        isActive = false
    }

    /**
     * Any value other than 0 is treated as hide. When primaryView and secondaryView are the same
     * view, it is shown in both branches. The show branch makes it visible as primary, and the
     * hide branch makes it visible as secondary.
     */
    fun updateVisibility(visibility: Int) {
        if (visibility == 0) {
            indicator?.let { ViewUtils5.setVisibility(it, 0) }
            primaryView?.let { ViewUtils5.setVisible(0, it) }
            if (primaryView != secondaryView) {
                secondaryView?.let { ViewUtils5.setVisible(8, it) }
            }
        } else {
            indicator?.let { ViewUtils5.setVisibility(it, 8) }
            if (primaryView != secondaryView) {
                primaryView?.let { ViewUtils5.setVisible(8, it) }
            }
            secondaryView?.let { ViewUtils5.setVisible(0, it) }
        }
    }

    /**
     * The checks run in this order: the global live switch, then a null user (returns the previous
     * liveAvailable), then a commerce aweme, which returns true before user.isLive is checked.
     * After that come the live flag, the secret-account view check, LiveEnabledChecker and the
     * block flag.
     */
    fun isLiveFor(user: User?): Boolean {
        val isLiveEnabled = LiveServiceHelper.isLiveEnabled()
        if (!isLiveEnabled) {
            return false
        }
        if (user == null) {
            return liveAvailable
        }
        
        val snapshotAweme = aweme
        if (snapshotAweme != null) {
            val commerculService = ServiceManager.get().getService(ICommerceCommonService::class.java)
            if (commerculService.isCommerceVideo(snapshotAweme)) {
                return true
            }
        }
        
        if (!user.isLive) {
            return false
        }
        if (user.isSecret && !UserUtils.canView(user)) {
            return false
        }
        val isLive = user.isLive
        val isLiveEnabled2 = LiveEnabledChecker.isEnabled()
        val shouldHide = user.isBlock
        return isLive && isLiveEnabled2 && !shouldHide
    }

    /**
     * Returns without calling the callback when the user is null or the uid is empty. The parsed
     * id, this presenter, the user and the callback go into the consumer given to queryLiveRoom.
     */
    fun fetchLiveRoom(user: User?, callback: Consumer2<LongPair>?, source: String?) {
        if (user == null || TextUtils.isEmpty(user.getUid())) {
            return
        }
        
        val uid = user.getUid()
        val longId = CastLongProtector.parseLong(uid)
        
        val serviceManager = ServiceManager.get().getService(ILiveOuterService::class.java)
        val roomProxy = serviceManager.getRoomProxy()
        val liveStateConsumer = AvatarLiveStateConsumer(longId, this, user, callback, 0)
        
        roomProxy.queryLiveRoom(user, liveStateConsumer, source)
    }
}
