/*
 * A singleton helper that hosts a live room as a fragment inside a page and forwards swipe
 * gestures to the live play controller. enterMixLiveRoom calls prepareLiveRoom when the entry
 * view's context differs from the one cached by LayoutInflaterHelper. It then creates a controller
 * and adds or replaces that controller's fragment under a tag built from the caller's id.
 * releaseLiveRoom resets the inflater, recycled element and room event state. trackTouchVelocity
 * keeps its tracker and drag coordinates in the object's fields between calls, from ACTION_DOWN
 * through ACTION_UP.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.browser.ILiveSparkService
import com.bytedance.android.livesdk.internal.Live
import com.bytedance.android.livesdk.livesetting.other.LiveToolbarReuseOptimizeSetting
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.ies.sdk.widgets.recycleelement.RecycleLayeredElementManger
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getNewLiveRoomDataExt
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService

object MixLivePlayHelper {

    var liveState: MixLiveState? = null
    /**
     * Created on the first tracked event and recycled and set to null on ACTION_UP, so each
     * gesture starts with a fresh tracker.
     */
    var velocityTracker: VelocityTracker? = null
    var isAvailable = true
    var activeFlag = true
    /**
     * X of the current gesture's ACTION_DOWN; downX and lastX (the latest ACTION_MOVE) are both
     * reset to 0 after ACTION_UP.
     */
    var downX = 0f
    var lastX = 0f
    var cachedTag: String = ""

    /**
     * 初始化直播间所需的上下文
     * @param context Context : 上下文
     * @param contentPageFragment Fragment? : 用于查找根 fragment 的页面 fragment
     */
    fun prepareLiveRoom(context: Context, contentPageFragment: Fragment?) {
        LayoutInflaterHelper.bindContext(context)
        LiveHelperHolder.bindContext(context)
        // The flag passed to prepareMixElements is 2 (1 shl 1) when toolbar reuse is enabled and 4
        // (1 shl 2) otherwise.
        val mixElementToolbar = if (LiveToolbarReuseOptimizeSetting.enable()) {
            1 shl 1
        } else {
            1 shl 2
        }
        Live.getService().prepareMixElements(mixElementToolbar, context)
        LiveServiceProvider.getService(ILiveSparkService::class.java).setSparkHidden(false)

        val hostActivity = context.findActivity()
        // If no activity is found, lifecycle binding is skipped entirely.
        if (hostActivity != null) {
            val safRootFragment = LiveServiceProvider.getService(IHostAction::class.java).getDetailSafRootFragment(contentPageFragment)
            // With no root fragment, the activity becomes the lifecycle owner; the cast yields
            // null if it is not a LifecycleOwner.
            if (safRootFragment == null) {
                if (hostActivity is BaseActivity) {
                    hostActivity.activityConfiguration {
                        fitsSystemFalse()
                    }
                }
                Live.getService().bindLifecycleOwner(hostActivity as? LifecycleOwner)
            } else {
                // With a root fragment, the live service follows the fragment's lifecycle instead
                // of the activity's.
                if (safRootFragment is BaseFragment) {
                    safRootFragment.configureViewModel {
                        enableUseSDKViewModel()
                    }
                }
                Live.getService().bindLifecycleOwner(safRootFragment)
            }
        }
    }

    /**
     * 判断进房成功后是否停留在竖直方向直播间
     */
    fun isPortraitLiveRoom(): Boolean {
        val liveOuterService = ServiceManager.get().getService(ILiveOuterService::class.java)
        val playController = liveOuterService.getPlayController()
        // A released player always reports false, whatever orientation it last had.
        return if (playController.isPlayerReleased) {
            false
        } else {
            // 是竖直方向直播间
            playController.screenOrientation == Configuration.ORIENTATION_PORTRAIT
        }
    }

    /**
     * 开启直播间
     * @param view View : 进入直播间的入口view
     * @param contentPageFragment Fragment? : 用于查找根 fragment 的页面 fragment
     * @param enterRoomConfig EnterRoomConfig : 进入直播间的参数
     * @param id Int : 当前直播间的标识，调用方标识用来归属不同直播间，可复用
     * @param containerId Int : 直播间容器view的id
     * @return LiveRoomController? : 进入直播间的返回对象，出错时为 null
     */
    fun enterMixLiveRoom(
        view: View?,
        contentPageFragment: Fragment?,
        enterRoomConfig: EnterRoomConfig?,
        id: Int,
        containerId: Int
    ): LiveRoomController? {
        try {
            view?.context?.let {
                // Preparation runs only when the entry context changes, so repeated entries from
                // the same page skip rebinding; a null view skips it completely.
                if (it != LayoutInflaterHelper.cachedContext) {
                    prepareLiveRoom(it, contentPageFragment)
                }
            }
            val currentTime = System.currentTimeMillis()
            // enterRoomStarTime is overwritten on every call, but enterRoomStarTimeReal is set
            // only while it is still 0, so it keeps the earliest entry time.
            enterRoomConfig?.mRoomsData?.timeStamps?.enterRoomStarTime = currentTime
            if (enterRoomConfig?.mRoomsData?.timeStamps?.enterRoomStarTimeReal == 0L) {
                enterRoomConfig.mRoomsData.timeStamps?.enterRoomStarTimeReal = currentTime
            }
            val tempFragment = LiveServiceProvider.getService(IHostAction::class.java).getDetailSafRootFragment(view)
            var fragmentManager = tempFragment?.childFragmentManager

            // Prefers the root fragment's child manager and falls back to the host activity's
            // supportFragmentManager; if neither exists, the controller is still created and
            // returned without being attached.
            val fragmentTransaction: FragmentTransaction? =
                if (fragmentManager == null) {
                    val tempContext = view?.context
                    val activity =
                        if (view == null || tempContext == null) {
                            null
                        } else {
                            tempContext.findHostActivity()
                        }
                    fragmentManager = activity?.supportFragmentManager
                    fragmentManager?.beginTransaction()
                } else {
                    fragmentManager.beginTransaction()
                }

            // For id 3 the tag is "MixLivePlayHelper_3_live_room_fragment_tag"; reusing an id
            // reuses the same slot, so the earlier fragment is replaced.
            val tag = "MixLivePlayHelper_${id}_live_room_fragment_tag"
            val existFragment = fragmentManager?.findFragmentByTag(tag)
            val lrc = Live.getService().createLiveRoomController(enterRoomConfig)
            // Adds the is_mix_live flag while keeping any arguments the controller already set.
            if (lrc.fragment.arguments != null) {
                lrc.fragment.arguments?.putBoolean("is_mix_live", true)
            } else {
                val bundle = Bundle().apply {
                    putBoolean("is_mix_live", true)
                }
                lrc.fragment.arguments = bundle
            }
            // In one transaction the old fragment under the tag is detached and the new one takes
            // its place in the container.
            if (existFragment != null) {
                fragmentTransaction?.detach(existFragment)
                fragmentTransaction?.replace(containerId, lrc.fragment, tag)
                fragmentTransaction?.commit()
            } else {
                fragmentTransaction?.add(containerId, lrc.fragment, tag)
                fragmentTransaction?.commit()
            }
            return lrc
        } catch (e: Exception) {
            Logger.error("MixLivePlayHelper", e)
        }
        return null
    }

    /**
     * 退出直播间时释放相关资源
     */
    fun releaseLiveRoom(context: Context?) {
        LayoutInflaterHelper.resetInflater()
        RecycleLayeredElementManger.release()
        // Unbinds using the activity derived from the context; a null context or a
        // non-LifecycleOwner activity passes null.
        Live.getService().unbindLifecycleOwner(context?.toActivity() as? LifecycleOwner)
        LiveServiceProvider.getService(ILiveSparkService::class.java).setSparkMuted(
            false
        )
        RoomEventRegistry.reset()
    }

    /**
     * 判断是否切换直播间
     */
    fun isDifferentLiveRoom(aweme: Aweme?): Boolean {
        val newLiveRoomData: LiveRoomStruct? = aweme?.let { getNewLiveRoomDataExt(it) }
        // A missing aweme or missing room data gives id 0.
        val newRoomId = newLiveRoomData?.id ?: 0L
        val currentRoomId = ClickReportState.roomIdSentinel
        // Any non-positive id counts as a different room, so id 0 returns true even when the
        // sentinel is also 0.
        if (newRoomId <= 0L || newRoomId != currentRoomId) {
            return true
        }
        return false
    }

    /**
     * 记录当前的滑动事件，抬起时把滑动距离和速度交给播放控制器
     */
    fun trackTouchVelocity(ev: MotionEvent?) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        // The event is recorded before the action is inspected, so the ACTION_UP point is included
        // in the velocity.
        velocityTracker?.addMovement(ev)
        val liveOuterService = ServiceManager.get().getService(ILiveOuterService::class.java)
        val lrc = liveOuterService.getPlayController()
        if (ev != null) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                downX = ev.x
            } else if (MotionEvent.ACTION_MOVE == ev.action) {
                lastX = ev.x
            } else if (MotionEvent.ACTION_UP == ev.action) {
                // 1000 gives velocities in pixels per second.
                velocityTracker?.computeCurrentVelocity(1000)
                // If no ACTION_MOVE arrived after the down event, lastX is still 0 here.
                lrc.dispatchFling(
                    downX,
                    lastX,
                    velocityTracker?.xVelocity ?: 0f,
                    velocityTracker?.yVelocity ?: 0f
                )
                downX = 0f
                lastX = 0f
                velocityTracker?.clear()
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }
    }

}
