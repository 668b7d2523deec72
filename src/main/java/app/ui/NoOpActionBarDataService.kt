/*
 * Supplies a singleton ActionBarDataService that stores nothing. Commands return Unit immediately,
 * lookups return null, queries return false, the feature status is disabled and the long read
 * gives -1L. It lets callers hold a non-null service when no real one is wired, but they still
 * have to handle the null flows, hosts and items it hands back.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.message.template.component.AvatarDuoTaskStatusComponent
import kotlin.jvm.internal.AwS369S0200000_10

/**
 * 空实现。
 */
object NoOpActionBarDataService : ActionBarDataService {
    override fun bindSession(info: SessionInfo?) = Unit

    override fun getAssemHost(): AssemRef<out ChatRoomAssem>? = null

    override fun getBooleanFlow(key: String): ValueState<Boolean>? = null

    /**
     * Reports the feature as disabled, matching isFeatureEnabled and isEnabled, which both return
     * false.
     */
    override fun getFeatureStatus(featureKey: String): FeatureStatus = FeatureStatus.FEATURE_STATUS_DISABLED

    /**
     * Returns -1L rather than 0, so the result cannot be mistaken for a stored count of zero.
     */
    override fun getLongValue(key: String): Long = -1L

    override fun getSessionKey(): String = ""

    override fun getStickerFlow(key: String): ValueState<List<StickerItem>>? = null

    override fun hasStickers(): Boolean = false

    override fun getButtonAssemHost(): AssemRef<out ChatRoomAssem>? = null

    override fun getTaskStatusFlow(key: String): ValueState<AvatarDuoTaskStatusComponent>? = null

    override fun showItem(itemKey: String) = Unit

    override fun hideItem(itemKey: String) = Unit

    override fun isFeatureEnabled(featureKey: String): Boolean = false

    override fun isItemShown(itemKey: String): Boolean = false

    override fun release() = Unit

    override fun removeItem(itemKey: String) = Unit

    override fun resetAll() = Unit

    override fun dispose() = Unit

    override fun setFlag(key: String, value: Boolean) = Unit

    override fun setItemEnabled(itemKey: String, enabled: Boolean) = Unit

    override fun showPanel(context: Context, info: SessionInfo, payload: LegacyUiNativeTaskInfo?) = Unit

    /**
     * Returns without suspending, so awaiting refresh here finishes at once.
     */
    override suspend fun refresh() = Unit

    override fun clearState() = Unit

    override fun updateCount(value: Long, key: String) = Unit

    override fun updateTaskStatus(key: String, status: AvatarDuoTaskStatusComponent) = Unit

    /**
     * Returns no item, so the action bar gets no button from this service.
     */
    override fun createButtonItem(
        context: Context,
        key: String,
        title: String,
        listener: AwS369S0200000_10,
        action: AwS369S0200000_10,
        params: Map<*, *>,
        info: SessionInfo,
    ): ActionableCardItem? = null

    override fun isEnabled(): Boolean = false
}
