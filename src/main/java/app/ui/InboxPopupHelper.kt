/*
 * Inspects the popup at currentIndex in one lazily created UnifiedAuthPopupConfig. It also moves
 * that index past popups that the filters reject. All three index-based methods share one guard
 * that returns false in three cases: the list is null, the list is empty, or currentIndex lies
 * outside [0, size). advancePopupIndex changes the shared currentIndex. Calling it therefore
 * changes what isSmsPanel and isEdmSubscribePanel report afterwards.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.unifiedauthapi.model.PopupInstanceConfig
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig

/**
 * Inbox 弹窗业务逻辑工具类
 */
object InboxPopupHelper {

    /**
     * 获取弹窗配置（单例）
     */
    private val configLazy = lazy { UnifiedAuthPopupConfig() }
    /**
     * This is a single instance for the object's lifetime, so currentIndex persists across calls.
     */
    private val config: UnifiedAuthPopupConfig by configLazy

    /**
     * 判断是否为收件箱相关面板
     * @param panelId 面板ID
     * @return true=收件箱面板（EDM、SMS、EDM_SUBSCRIBE），false=其他面板
     */
    fun isInboxPanelId(panelId: String): Boolean {
        // Matching is exact and case-sensitive; any other id, including an empty one, gives false.
        return panelId == "inbox_tab_edm" ||
               panelId == "inbox_tab_sms" ||
               panelId == "inbox_tab_edm_subscribe"
    }

    /**
     * 检查当前 popupInstances[currentIndex] 的 panelId 是否为 inbox_tab_sms
     * @return true=当前是 SMS 面板，false=当前是其他面板
     */
    fun isSmsPanel(): Boolean {
        // The guard ensures ListProtector.get below is only reached with an in-range index.
        if (config.popupInstances.isNullOrEmpty() || 
            config.currentIndex < 0 || 
            config.currentIndex >= (config.popupInstances?.size ?: 0)) {
            // 越界：仅拼接诊断信息，不输出
            val message = "index out of index_out_of_boundaries. config.popupInstances.size: ${config.popupInstances?.size}, config.currentIndex: ${config.currentIndex}"
            return false
        }
        // A null element or null panelId gives false.
        return config.popupInstances?.let { ListProtector.get(it, config.currentIndex) }?.panelId == "inbox_tab_sms"
    }

    /**
     * 检查当前 popupInstances[currentIndex] 的 panelId 是否为 inbox_tab_edm_subscribe
     * @return true=当前是 EDM 订阅面板，false=当前是其他面板
     */
    fun isEdmSubscribePanel(): Boolean {
        if (config.popupInstances.isNullOrEmpty() || 
            config.currentIndex < 0 || 
            config.currentIndex >= (config.popupInstances?.size ?: 0)) {
            // 越界：仅拼接诊断信息，不输出
            val message = "index out of index_out_of_boundaries. config.popupInstances.size: ${config.popupInstances?.size}, config.currentIndex: ${config.currentIndex}"
            return false
        }
        return config.popupInstances?.let { ListProtector.get(it, config.currentIndex) }?.panelId == "inbox_tab_edm_subscribe"
    }

    /**
     * 尝试跳过不满足筛选条件的弹窗索引
     * 在递归调用前检查 index 是否越界，越界时返回 false 表示无更多弹窗
     * 未越界时继续判断当前 index 对应的 popup 是否满足筛选条件
     * @return true=当前索引索引更新完成，false=无更多弹窗且 index 已越界
     */
    fun advancePopupIndex(): Boolean {
        // 边界检查：在递归前，检查 currentIndex 是否越界
        if (config.popupInstances.isNullOrEmpty() || 
            config.currentIndex < 0 || 
            config.currentIndex >= (config.popupInstances?.size ?: 0)) {
            // 越界：仅拼接诊断信息，不输出
            val message = "index out of index_out_of_boundaries. config.popupInstances.size: ${config.popupInstances?.size}, config.currentIndex: ${config.currentIndex}"
            return false
        }

        // 当前 index 对应的 popup 为空时不做筛选
        val popupInstances = config.popupInstances
        // The guard above has already proven these conditions, so currentPopup is null only when
        // the list holds a null element at that index.
        val currentPopup: PopupInstanceConfig? =
            if (popupInstances != null && popupInstances.isNotEmpty() && config.currentIndex < popupInstances.size) {
                ListProtector.get(popupInstances, config.currentIndex)
            } else {
                null
            }
        if (currentPopup == null) {
            // A null popup at the index is accepted without running the filters.
            return true
        }
        // 判断当前index对应的popup是否可以走完筛选。
        val canPopup = UnifiedAuthPopupManager.applyFilters(config)
        if (canPopup) {
            return true
        } else {
            // 如果不满足则跳过当前索引index，继续尝试递归判断
            config.currentIndex++
            return advancePopupIndex()
        }
    }
}
