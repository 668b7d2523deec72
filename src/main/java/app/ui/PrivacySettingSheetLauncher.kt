/*
 * Opens a privacy setting sheet by handing a page config to onPageReady. The config comes either
 * at once from the render manager's cache or from an asynchronous load behind a loading dialog.
 * settingSheetUrl builds the matching route, and isAccountPrivate reads the stored settings.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.tiktok.tpsc.core.render.TPSCRenderManager
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2
import kotlin.jvm.internal.AwS416S0200000_22

object PrivacySettingSheetLauncher {

  fun openSettingSheet(activity: Activity, pageTag: String, onPageReady: (PageConfig7) -> Unit) {
    TpscServiceProvider.renderService()
    val cached = TPSCRenderManager.findPageConfig(pageTag)
    if (cached != null) {
      onPageReady(cached)
      return
    }

    val dialog = LoadingDialog3(activity)
    DialogUtils2.show(dialog)

    // Example: pageTag "dm_others" loads with "dm_others_fallback" as the second key.
    val fallbackKey = pageTag + "_fallback"

    // On success the dialog is dismissed only after onPageReady returns. Failures go to
    // AwS416S0200000_22, which is given the dialog and the activity.
    UnifiedPageConfigLoader.load(
      pageTag,
      fallbackKey,
      onSuccess = { config ->
        onPageReady(config)
        DialogUtils2.dismiss(dialog)
      },
      onFail = AwS416S0200000_22(dialog, activity, 131)
    )
  }

  fun settingSheetUrl(pageTag: String): String = "//privacy/setting/page?page_tag=$pageTag&page_type=sheet"

  fun isAccountPrivate(): Boolean {
    val settings = PrivacySettingsRepository.getSettings()
    val current: PrivacyUserSettingsV2? = settings
    // Returns false when no settings are stored.
    return current?.let { PrivacyAccountChecker.isPrivateAccount(it) } ?: false
  }
}
