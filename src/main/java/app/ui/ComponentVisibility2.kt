package app.ui

import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import kotlin.jvm.internal.AFwS178S0000000_4

object ComponentVisibility2 {

  val enabledFlag = LazyFactory2.lazy(AFwS178S0000000_4.`get$arr$`(6421))

  fun isEnabled(): Boolean = enabledFlag.value as Boolean

  // Resolves the flag for componentId against the first listed component, falling back to defaultValue.
  fun advancedFeatureEnabled(
    defaultValue: Boolean,
    componentId: String?, componentList: List<ProfileComponents>? = null,
    component: ProfileComponents? = null, isMyProfile: Boolean = false
  ): Boolean {
    if (componentId == null || componentId == "advanced_feature_base_item") return defaultValue

    var target: ProfileComponents? = componentList?.firstOrNull() ?: component
    if (target == null) return defaultValue

    if (target.componentId != "user_account_base_item") {
      val cId = target.componentId ?: return defaultValue
      if (defaultValue) {
        if (cId != componentId) return false
      } else {
        if (target.componentId != componentId) return defaultValue
      }
    } else {
      if (!defaultValue || !isMyProfile) return false
    }

    return true
  }
}
