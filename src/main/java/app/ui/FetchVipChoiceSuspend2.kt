/*
 * Loads sub-only live info through the view model's operator and checks whether the locally saved
 * VIP choice still names a lower bound the server offers. It then hands the saved choice, that
 * flag, the setting info, the view model and the response to FetchVipChoiceSuspend on the IO
 * dispatcher. Nothing is launched when the fetch fails or returns no VIP setting info.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vm.SubOnlyLiveSettingVM
import webcast.api.sub.GetSubOnlyLiveInfoResponse

class FetchVipChoiceSuspend2(private val vm: SubOnlyLiveSettingVM) {
  suspend operator fun invoke() {
    TraceLogger.begin("SubOnlyLiveSettingVM@cde9.fetchVipChoice\$1")
    // A failed cast and a thrown fetch both become null here, which skips the whole check.
    val vipData = kotlin.runCatching<GetSubOnlyLiveInfoResponse?> {
      ((vm.stateHolder.value as OperatorHolder4).operator as SubOnlyLiveInfoSource).fetchSubOnlyLiveInfo()
    }.getOrNull()
    val vipSolSettingInfo = vipData?.data?.vipSolSettingInfo

    if (vipSolSettingInfo != null) {
      val map = SettingsHolder4.vipChoiceMap.me()
      val savedChoice = ModelStateFactory.create(map ?: HashMap())
      // whether the saved lower bound is still offered in the chosen category list
      var exists = false

      // A period type other than 0 or 1 leaves the flag false.
      if (savedChoice.periodType == 0) {
        if (vipSolSettingInfo.planCategoryList.any {
              it.lowerBound == savedChoice.planLowerBound
            }) exists = true
      } else if (savedChoice.periodType == 1) {
        if (vipSolSettingInfo.monthCategoryList.any {
              it.lowerBound == savedChoice.monthLowerBound
            }) exists = true
      }

      val mainDispatcher = CoroutineDispatchers.mainDispatcher
      val dispatcher = IoDispatcher.ioDispatcher
      val block = FetchVipChoiceSuspend(savedChoice, exists, vipSolSettingInfo, vm, vipData)
      CoroutineLauncher6.runOn(dispatcher, block)

    }
    TraceLogger.end("SubOnlyLiveSettingVM@cde9.fetchVipChoice\$1")
  }
}
