package app.ui

import com.ss.android.ugc.aweme.IPopSuiteManagerService

// 缓存数据类
data class PopupConfigDataCache(
    val lastApiCall: Long = -1,
    val profilePopupConfigs: List<IPopSuiteManagerService.PopupConfigObject>? = null,
    val inboxPopupConfigs: List<IPopSuiteManagerService.PopupConfigObject>? = null,
    val fypPopupConfigs: List<IPopSuiteManagerService.PopupConfigObject>? = null
)
