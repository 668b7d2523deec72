/*
 * Loads the IM notification settings screen and publishes its state on the view model. The state
 * is set to loading first, then the service's push settings are saved and its dynamic UI is
 * cached. The categories are flattened, and the sub-page of the "in_app_push_setting" item is
 * flattened too. Both lists are filtered by the view model's key sets and turned into display
 * rows. A missing service, missing dynamic UI, empty category list or thrown exception all end in
 * the same empty state, and the trace is closed on every path.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.ImNotificationViewModel
import com.ss.android.ugc.aweme.setting.serverpush.IPushSettingService
import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem

class NotificationSettingsLoader(private val viewModel: ImNotificationViewModel) {
    fun load() {
        TraceLogger.begin("ImNotificationViewModel@ce0b.loadNotificationSettings\$2")
        // Set before any service call, so observers see loading until one of the final states
        // below replaces it.
        viewModel.mutableUiState.value = UiStateLoading2
        try {
            val pushService = pluggableSpiForReal(IPushSettingService::class.java)
            if (pushService != null) {
                val pushSettings = pushService.getPushSettings()
                if (pushSettings != null) {
                    // Null settings are skipped without aborting, and loading still goes on to the
                    // dynamic UI.
                    UpdateSettingServiceDelegate.saveSettings(pushSettings)
                }
                val dynamicUi = pushService.getDynamicUi()
                if (dynamicUi != null) {
                    pushService.cacheDynamicUi(dynamicUi)
                    val list = dynamicUi.categoryList
                    // A null or empty category list goes to setError, not to an empty success.
                    if (list != null && !list.isEmpty()) {
                        val arrayList = ArrayList<PushItem>()
                        for (category in list) {
                            ListUtils14.addAllItems(category.itemList, arrayList)
                        }
                        // Only the first match is used; if none exists, categoryList is null and
                        // the sub-page list below is empty.
                        val item = arrayList.firstOrNull {
                            it.itemId == "in_app_push_setting"
                        }
                        val categoryList = item?.subPage?.categoryList
                        val arrayList2: List<PushItem> = if (categoryList != null) {
                            val arrayList3 = ArrayList<PushItem>()
                            for (category2 in categoryList) {
                                ListUtils14.addAllItems(category2.itemList, arrayList3)
                            }
                            arrayList3
                        } else {
                            emptyList()
                        }
                        // Top-level items are kept by messageAlertPushKeys, sub-page items by
                        // subItemPushKeys; an item on the wrong level is dropped even if its id is
                        // in the other set.
                        val list2 = arrayList.filter {
                            ImNotificationViewModel.messageAlertPushKeys.contains(it.itemId)
                        }
                        val list3 = arrayList2.filter {
                            ImNotificationViewModel.subItemPushKeys.contains(it.itemId)
                        }
                        // The sub-page list is passed first here and again when building display
                        // rows, so both combined lists use the same argument order.
                        viewModel.pushItems = ListUtils17.combineItems(list3, list2)
                        val list4 = viewModel.pushItems
                        if (list4 != null && !list4.isEmpty()) {
                            // Top-level rows are built with false and sub-page rows with true.
                            val list5 =
                                ImNotificationViewModel.buildDisplayItems(list2, false)
                            val combined = ListUtils17.combineItems(
                                ImNotificationViewModel.buildDisplayItems(
                                    list3,
                                    true
                                ), list5
                            )
                            viewModel.mutableUiState.value = SettingsSuccess(combined)
                        } else {
                            // An empty filtered result ends in the same state setError sets, so
                            // observers cannot tell it apart from a failure.
                            viewModel.mutableUiState.value = UiStateEmpty2
                        }
                    } else {
                        setError()
                    }
                } else {
                    setError()
                }
            } else {
                setError()
            }
        } catch (_: Exception) {
            // Catching here lets execution reach the trace end below instead of leaving the trace
            // open.
            setError()
        }
        TraceLogger.end("ImNotificationViewModel@ce0b.loadNotificationSettings\$2")
    }
    private fun setError() {
        viewModel.mutableUiState.value = UiStateEmpty2
    }
}
