/*
 * Decides when and how in-app pushes are displayed and keeps the pending ones. Incoming pushes are
 * split into type-6 and other lists; showMatchingPush picks one by task name, and enqueueOrShow
 * either shows it or appends it to the deferred queue. showQueuedPush later drains that queue one
 * push at a time. showPush uses either the InAppPushPresenter from cached task 6 or a self-managed
 * InAppPushPopup, chosen by useSettingsSwitch. init must run first because it wires the view-model
 * observers and reads that switch.
 */
package app.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.touchpoint.api.model.InAppPush
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.bytedance.touchpoint.data.parser.notify.InAppPushViewModel
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import java.util.LinkedHashMap

/**
 * 应用内推送管理。
 */
object InAppPushManager : TouchPointDataManager() {

    /**
     * Created on first access, scoped to GlobalViewModelStoreOwner, and shared through
     * getDataViewModel.
     */
    val viewModel: InAppPushViewModel by ScopedViewModelLazy<InAppPushViewModel>(
        ViewModelClassResolver.resolve(InAppPushViewModel::class.java),
        null,
        DefaultArgumentsProducer(),
        ViewModelOwnerProducers.of(GlobalViewModelStoreOwner),
        ViewModelFactoryProducers.of(GlobalViewModelStoreOwner as? HasDefaultViewModelProviderFactory),
        InAppPushStateFactory(),
        null,
        null,
        null
    )

    /**
     * Searched by showMatchingPush when the control type is 6; otherPushes is searched for every
     * other type.
     */
    val type6Pushes: MutableList<InAppPush> = mutableListOf()
    val otherPushes: MutableList<InAppPush> = mutableListOf()
    val pushes: MutableList<InAppPush> = mutableListOf()
    /**
     * Filled by enqueueOrShow when a push cannot be shown now and emptied from the front by
     * showQueuedPush.
     */
    val deferredPushes: MutableList<InAppPush> = mutableListOf()  // 延迟展示队列

    var isInitialized2: Boolean = false
    /**
     * Read once in init from the presenter's isSwitchOn; true sends display through the presenter,
     * false through InAppPushPopup.
     */
    var useSettingsSwitch: Boolean = false

    override fun getDataViewModel(): BaseTouchPointDataVM = viewModel

    /** 是否可以展示 in-app 推送 */
    fun canShowInApp(): Boolean {
        // In popup mode a push that was shown once blocks all later ones, because popupShown is
        // never reset here. In both modes cached task 6 must exist and be enabled.
        if (!useSettingsSwitch) {
            // 已有推送弹窗展示过时不再展示
            if (InAppPushPopup.popupShown) return false
        }
        val enabler = ActivityStack2.getCachedTask(6)
        return enabler != null && enabler.isEnabled()
    }

    /** 展示一个推送：交给展示器或直接用 InAppPushPopup 展示 */
    fun showPush(activity: Activity, push: InAppPush) {
        if (useSettingsSwitch) {
            // When no presenter is cached, nothing is shown and the push is not kept.
            val manager = ActivityStack2.getCachedTask(6) as InAppPushPresenter?
            if (manager != null) {
                manager.show(push)
            }
        } else {
            // 直接新建 InAppPushPopup 展示
            val popup = InAppPushPopup(activity, push)
            val layout = popup.layout
            val originY = layout.contentView.getTranslationY()
            // Slides the content from its current translationY back to 0 over 300 ms.
            val anim = ObjectAnimator.ofFloat(layout.contentView, "translationY", originY, 0.0f)
            anim.setDuration(300L)
            ViewUtils2.startAnimation(anim)
            // A finishing activity or a popup that is already showing skips display entirely, with
            // no logging and no requeue.
            if (!popup.activity.isFinishing()) {
                if (!popup.isShowing()) {
                    // The expiry time is the current time plus durationMillis, and dismissTask is
                    // posted on the layout with that same delay so the popup closes itself.
                    val expire = System.currentTimeMillis() + popup.durationMillis
                    popup.expireTime = expire
                    // 到期后执行 dismissTask
                    HandlerHook.viewPostDelay(popup.layout, popup.dismissTask, popup.durationMillis)
                    val anchorView = popup.anchorView
                    // The anchor view is removed from any current parent before the popup is
                    // placed.
                    val parentView = anchorView!!.parent
                    if (parentView != null) {
                        val parentGroup = parentView as ViewGroup
                        ViewUtils2.removeView(anchorView, parentGroup)
                    }
                    try {
                        val window = popup.activity.getWindow()
                        val decorView = window?.getDecorView()
                        val statusBarH = ScreenUtils10.statusBarHeight(popup.safeContext)
                        // Gravity 48 is Gravity.TOP in Android, and the y offset of minus the
                        // status bar height moves the popup up by that height.
                        popup.showAtLocation(decorView, 48, 0, -statusBarH)
                        PopupMonitorServiceImpl.monitorPopupWindow(popup)
                        PopupShowHooks.onPopupShown()
                        val api = ActivityStack2.touchPointApi
                        if (api != null) {
                            val props = LinkedHashMap<String, String?>()
                            // A push without a control logs type as "null", since toString is
                            // called on a null Int; a missing name or task ids log as an empty
                            // string.
                            props["type"] = popup.push.control?.type.toString()
                            props["name"] = popup.push.inAppPushName ?: ""
                            props["task_id"] = popup.push.taskIds ?: ""
                            val provider = ActivityStack2.getCachedTask(0) as ActivityInfoProvider?
                            props["region"] = provider?.getRegion()
                            api.logEvent("inapp_push_show", props)
                        }
                        // 上报 sub_type
                        if (!popup.push.subType.isNullOrEmpty()) {
                            val subProps = LinkedHashMap<String, String?>()
                            subProps["sub_type"] = popup.push.control?.type.toString()
                            subProps["task_key"] = popup.push.control?.taskName
                            ActionLogger4.logSub(popup.push, subProps)
                        }
                        val api2 = ActivityStack2.touchPointApi
                        if (api2 != null) {
                            api2.sync(true, null)
                        }
                        // The flag is set only after showing and logging succeed; an exception is
                        // logged and leaves it unchanged.
                        InAppPushPopup.Companion.popupShown = true
                    } catch (ex: Exception) {
                        ViewUtils2.logError(ex)
                    }
                }
            }
        }
    }

    /** 根据控制参数匹配 push 并展示 */
    fun showMatchingPush(controlType: Int, taskName: String) {
        // Only the first push whose control taskName equals taskName is enqueued; later matches
        // are ignored.
        val key = if (controlType == 6) type6Pushes else otherPushes
        val hasPending = key != null && !key.isEmpty()
        if (hasPending) {
            for (p in key) {
                val cname: String? = p.control?.taskName
                if (cname == taskName) {
                    enqueueOrShow(p)
                    return
                }
            }
        }
        // 没匹配到
        val ctcMethod = if (controlType == 6) 2 else 3
        ActionLogger4.log(ctcMethod, "", "", "key_not_match")
    }

    /** 排队或立即展示 push */
    fun enqueueOrShow(p: InAppPush) {
        // Recording for method id 72049 is checked before the work, and flush runs after it even
        // when an exception was caught.
        val shouldTrack = MethodIDManager.shouldRecord(72049)
        try {
            // There are two deferral reasons: "occupied" when canShowInApp is false, and
            // "not_cold_launch" when no provider or current activity exists. A push with no
            // control logs method 0.
            if (canShowInApp()) {
                val provider = ActivityStack2.getCachedTask(0) as ActivityInfoProvider?
                val activity = provider?.getCurrentActivity()
                if (provider == null || activity == null) {
                    // 无 activity 可展示，入队延迟
                    deferredPushes.add(p)
                    val reason = "not_cold_launch"
                    val method = p.control?.type ?: 0
                    val pushName = p.inAppPushName ?: ""
                    val pushTasks = p.taskIds ?: ""
                    ActionLogger4.log(method, pushName, pushTasks, reason)
                } else {
                    showPush(activity, p)
                }
            } else {
                deferredPushes.add(p)
                val reason = "occupied"
                val method = p.control?.type ?: 0
                val pushName = p.inAppPushName ?: ""
                val pushTasks = p.taskIds ?: ""
                ActionLogger4.log(method, pushName, pushTasks, reason)
            }
        } catch (ex: Exception) {
            ViewUtils2.logError(ex)
        }
        if (shouldTrack) {
            MethodIDManager.flush()
        }
    }

    /** 从延迟队列取出第一个 push 展示 */
    fun showQueuedPush() {
        try {
            val queue = deferredPushes
            // Only the head is tried. It stays queued if there is no provider or activity, and it
            // is removed once showPush returns, even when showPush skipped it. Exceptions are
            // dropped silently.
            if (!queue.isEmpty() && canShowInApp()) {
                val push = queue[0]
                val provider = ActivityStack2.getCachedTask(0) as ActivityInfoProvider?
                if (provider != null) {
                    val activity = provider.getCurrentActivity()
                    if (activity != null) {
                        showPush(activity, push)
                        queue.remove(push)
                    }
                }
            }
        } catch (_: Exception) { }
    }

    /** 清空所有待展示的 push 列表 */
    @JvmStatic
    fun clearAllPushes() {
        // pushes is only cleared in the code shown; it is never filled here.
        pushes.clear()
        type6Pushes.clear()
        otherPushes.clear()
        deferredPushes.clear()
    }

    fun init() {
        // The switch is read once here and is not refreshed later, so a presenter that is cached
        // after init does not change the display mode.
        if (isInitialized2) return
        isInitialized2 = true

        viewModel.observeState(
            GameplayDataModelProperty,
            null,
            InAppPushDispatcher()
        )

        viewModel.observeState(
            LoginModelPropertyQ,
            EmptyCallbackFactory.create(),
            PanelShowHandler()
        )

        val api = ActivityStack2.getCachedTask(6) as InAppPushPresenter?
        useSettingsSwitch = api?.isSwitchOn() ?: false
    }
}
