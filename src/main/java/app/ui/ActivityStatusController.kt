/*
 * Contract for the inbox activity-status entry: whether status is visible, the intro popup and
 * permission sheet, and the privacy level kept in the host IM settings.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2

/**
 * 入口层状态接口：负责动态入口展示和 POP 触发，以及隐私设置管理
 */
interface ActivityStatusController {
    /**
     * In ActivityStatusManager this only mirrors the values passed to setStatusVisible, and
     * isStatusVisible reads the privacy settings instead.
     */
    val statusLiveData: MutableLiveData<Boolean>

    fun isStatusVisible(): Boolean

    fun setStatusVisible(visible: Boolean)

    fun showInitPop(
        activity: HostActivity,
        parentFragment: InboxFragmentV2,
        onResult: (Boolean) -> Unit
    )

    /**
     * 标记权限弹窗已展示
     */
    fun markPermissionSheetShown()

    /**
     * 展示权限引导弹窗（PrivacyPermissionSheet）
     */
    fun showPermissionSheet(activity: HostActivity, callback: (Boolean) -> Unit)

    /**
     * 获取当前隐私级别
     */
    fun getPrivacyLevel(): ChatPrivacyLevel

    /**
     * 检查是否可以显示状态
     */
    fun canShowStatus(): Boolean

    fun refreshSettings()

    /**
     * 更新隐私级别
     */
    fun updatePrivacyLevel(level: ChatPrivacyLevel, callback: () -> Unit)

    /**
     * 是否需要显示介绍页面
     */
    fun isIntroRequired(): Boolean

    /**
     * ActivityStatusManager emits Unit here from the second handler it passes to a privacy update.
     */
    val unitEvent: BehaviorSubject2<Unit>

    /**
     * 打开状态入口
     */
    fun openStatusEntry(
        activity: HostActivity,
        parentFragment: InboxFragmentV2,
        callback: (Boolean) -> Unit
    )
}
