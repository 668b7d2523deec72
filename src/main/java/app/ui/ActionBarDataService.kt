/*
 * Declares the contract the action bar reads and writes through: feature switches, boolean, long
 * and task-status values looked up by string key, per-item visibility and enablement, sticker
 * data, session binding, button and panel creation, and teardown. Flow and host getters return
 * nullable results, so a caller must handle a key or implementation that has none.
 * NoOpActionBarDataService implements every member with empty, false or negative results.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.message.template.component.AvatarDuoTaskStatusComponent
import kotlin.jvm.internal.AwS369S0200000_10

interface ActionBarDataService {

    /** 获取功能开关状态。 */
    fun getFeatureStatus(featureKey: String): FeatureStatus

    /** 判断功能是否开启。 */
    fun isFeatureEnabled(featureKey: String): Boolean

    /** 暴露功能状态流。 */
    fun getBooleanFlow(key: String): ValueState<Boolean>?

    /** 设置布尔状态。 */
    fun setFlag(key: String, value: Boolean)

    /** 获取长整型状态。 */
    fun getLongValue(key: String): Long

    /** 更新数值状态。 */
    fun updateCount(value: Long, key: String)

    /** 获取任务执行态。 */
    fun getTaskStatusFlow(key: String): ValueState<AvatarDuoTaskStatusComponent>?

    /** 更新任务执行态。 */
    fun updateTaskStatus(
        key: String,
        status: AvatarDuoTaskStatusComponent,
    )

    /** 按钮显示控制。 */
    fun isItemShown(itemKey: String): Boolean

    /**
     * setItemEnabled, showItem, hideItem, removeItem and isItemShown all address an item by the
     * same itemKey string.
     */
    fun setItemEnabled(
        itemKey: String,
        enabled: Boolean,
    )

    fun showItem(itemKey: String)

    fun hideItem(itemKey: String)

    fun removeItem(itemKey: String)

    /** 生成 ActionBar 按钮项。 */
    fun createButtonItem(
        context: Context,
        key: String,
        title: String,
        listener: AwS369S0200000_10,
        action: AwS369S0200000_10,
        params: Map<*, *>,
        info: SessionInfo,
    ): ActionableCardItem?

    /** 触发 ActionBar 面板。 */
    fun showPanel(
        context: Context,
        info: SessionInfo,
        payload: LegacyUiNativeTaskInfo?,
    )

    /** 获取按钮扩展 Assem Host。 */
    fun getButtonAssemHost(): AssemRef<out ChatRoomAssem>?

    /** Sticker 数据流。 */
    fun getStickerFlow(key: String): ValueState<List<StickerItem>>?

    /** 是否有 Sticker。 */
    fun hasStickers(): Boolean

    /** Session 信息绑定。 */
    fun bindSession(info: SessionInfo?)

    /** 当前 Session KEY。 */
    fun getSessionKey(): String

    /** 刷新数据。 */
    suspend fun refresh()

    /** 清除 UI 状态。 */
    fun clearState()

    /** 释放资源。 */
    fun release()

    /** 重置所有状态。 */
    fun resetAll()

    /**
     * This interface fixes no order among dispose, release, resetAll and clearState, so callers
     * cannot rely on one teardown sequence.
     */
    fun dispose()

    /** 获取扩展 Assem Host。 */
    fun getAssemHost(): AssemRef<out ChatRoomAssem>?

    fun isEnabled(): Boolean
}
