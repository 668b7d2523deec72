/*
 * Fetches sub-only live info and matches the locally saved VIP choice against the server's plan
 * and month categories. From that match it rebuilds the view model's selection and both item
 * lists. It then launches VipListSuccessContinuation with a load state, or
 * VipListFailureContinuation when the fetch threw, on the IO dispatcher. The selection must be
 * stored before the item loops, since each checkAccessoryStatus call reads vm.selection.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vip.vm.SubOnlyLiveVipListVM
import com.bytedance.common.utility.Logger
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.sub.GetSubOnlyLiveInfoResponse

class FetchVipListChoiceSuspend(private val vm: SubOnlyLiveVipListVM) {
  suspend operator fun invoke() {
    TraceLogger.begin("SubOnlyLiveVipListVM@4bea.fetchVipChoice\$2")
    val runCatching = kotlin.runCatching<GetSubOnlyLiveInfoResponse?> {
      ((vm.stateHolder.value as OperatorHolder4).operator as SubOnlyLiveInfoSource).fetchSubOnlyLiveInfo()
    }

    if (runCatching.isSuccess) {
      val vipInfoResponse = runCatching.getOrNull()
      // A call that succeeded but returned null still yields an error state, though the success
      // continuation is launched with it.
      val dataLoadState: LoadState3<Boolean> =
        if (vipInfoResponse == null) ErrorResult(Throwable("fetch image list failed")) else Success4(true)
      val vipSolSettingInfo = vipInfoResponse?.data?.vipSolSettingInfo

      // Without VIP setting info, the selection and both item lists keep their previous values.
      if (vipSolSettingInfo != null) {
        val monthCategoryList = vipSolSettingInfo.monthCategoryList
        val planCategoryList = vipSolSettingInfo.planCategoryList
        val map = SettingsHolder4.vipChoiceMap.me()

        val savedChoice = ModelStateFactory.create(map ?: HashMap())

        val matchedChoice: ModelState2?
        if (savedChoice.periodType == 0) {
          val findFirst = planCategoryList.findIndexedMatch(LowerBoundMatchLambda2(savedChoice))
          val category = findFirst.first
          val index = findFirst.second
          matchedChoice = if (category != null) {
            // Plan matches store the bound in the fifth argument and 0 in the fourth; month
            // matches below swap these positions.
            ModelState2(0, index, planCategoryList.size, 0L, category.lowerBound, category.title)
          } else null
        } else if (savedChoice.periodType == 1) {
          val findFirst = monthCategoryList.findIndexedMatch(LowerBoundMatchLambda1(savedChoice))
          val category = findFirst.first
          val index = findFirst.second
          matchedChoice = if (category != null) {
            ModelState2(1, index, monthCategoryList.size, category.lowerBound, 0L, category.title)
          } else null
        } else {
          matchedChoice = null
        }

        // no saved category matched: fall back to a default page
        val selection = matchedChoice ?: run {
          // vm.planItems still holds the previous fetch's list here, so a saved plan choice with
          // zero or one earlier plan item falls back to page 1, and otherwise to page 0.
          val page = if (savedChoice.periodType == 0) {
            if (vm.planItems.size in 0..1) 1 else 0
          } else if (savedChoice.periodType == 1 && vm.monthItems.isEmpty()) {
            0
          } else {
            savedChoice.periodType
          }
          // The fallback always uses the month list size, index 0 and zero bounds.
          ModelState2(page, 0, monthCategoryList.size, 0L, 0L, (R.string.xyw.stringValue()))
        }

        vm.selection = selection
        val monthItems = ArrayList<VipListItem>()
        for ((index, category) in monthCategoryList.withIndex()) {
          val checked = SubOnlyLiveVipListVM.checkAccessoryStatus(1, category, vm.selection)

          if (checked) {
            // When several items check true, the last one wins; when none does, the earlier index
            // stays.
            vm.selectedTabIndex = index
          }

          Logger.i(
            "vip_log",
            "" + index + "--" + "monthSelectedOptionPos=" + vm.selectedTabIndex + ", " + "accessoryCheckStatus=" + checked
          )
          monthItems.add(VipListItem(1, checked, category))
        }
        vm.monthItems = monthItems

        val planItems = ArrayList<VipListItem>()
        for ((index, category) in planCategoryList.withIndex()) {
          val checked = SubOnlyLiveVipListVM.checkAccessoryStatus(0, category, vm.selection)
          if (checked) {
            vm.planSelectedIndex = index
          }

          Logger.i(
            "vip_log",
            "" + index + "--" + "planSelectedOptionPos=" + vm.planSelectedIndex + ", " + "accessoryCheckStatus=" + checked
          )
          planItems.add(VipListItem(0, checked, category))
        }
        vm.planItems = planItems
      }
      val mainDispatcher = CoroutineDispatchers.mainDispatcher
      val dispatcher = IoDispatcher.ioDispatcher
      val block = VipListSuccessContinuation(vm, dataLoadState)
      CoroutineLauncher6.runOn(dispatcher, block)

    }

    // isSuccess and isFailure are exclusive, so exactly one continuation is launched.
    if (runCatching.isFailure) {
      val mainDispatcher = CoroutineDispatchers.mainDispatcher
      val dispatcher = IoDispatcher.ioDispatcher
      val block = VipListFailureContinuation(vm)
      CoroutineLauncher6.runOn(dispatcher, block)

    }
    TraceLogger.end("SubOnlyLiveVipListVM@4bea.fetchVipChoice\$2")
  }
}
