/*
 * Runs one of two callbacks chosen by kind, and each callback reads the untyped target, viewModel
 * and context fields as different types. For kind 0, target is a list, viewModel is a
 * SearchDynamicTabViewModel and context is an ISearchContextAbility. That handler checks a
 * tab-list response and posts success or failure through the view model's LiveData, then records
 * impression parameters. For kind 1, target is a DynamicViewHost, viewModel is a DynamicPatch and
 * context is a map of global props, and the handler loads the patch's schema into the host's spark
 * view.
 */
package Y

import X.Consumer2
import X.DynamicViewHost
import X.DynamicViewLoader
import X.FeatureGate18
import X.LynxViewEventClient
import X.RequestReason
import X.RequestResultState
import X.SearchEventListener3
import X.SearchImprParam
import X.SearchTabManager
import X.SparkContainerListener
import X.TraceLogger
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.search.pages.result.common.tabs.core.model.SearchDynamicTabList
import com.ss.android.ugc.aweme.search.pages.result.common.tabs.core.viewmodel.SearchDynamicTabViewModel
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility

class SearchTabConsumer(
    var target: Any?,
    var viewModel: Any?,
    var context: Any?,
    val kind: Int,
) : Consumer2<Any?> {
  private fun acceptFetchTabList(t: Any?) {
    TraceLogger.beginSection("SearchDynamicTabViewModel@5cfa.fetchTabList\$1")
    val response = t as SearchDynamicTabList
    // The time is captured before any checks and later becomes requestRecord.startMark on success.
    val endTime = System.currentTimeMillis()
    val vm = viewModel as SearchDynamicTabViewModel
    // A null or empty tabList is the only failure that also posts state 0, and it skips the
    // impression-parameter step inside the else.
    if (response.tabList.isNullOrEmpty()) {
      vm.requestRecord.errorMsg = RequestResultState.REQUEST_RETURN_ERROR.msg
      vm.reasonLiveData.postValue(RequestReason.ABORT_REQUEST)
      vm.failedLiveData.postValue(true)
      vm.stateLiveData.postValue(0)
    } else {
      if (!response.searchTabList.isEmpty()) {
        val isFailed = response.isRequestEngineFailed()
        // The response is rejected when the engine-failed flag is 1, when its tab count differs
        // from target's size, or when the first tab is not "general". For example, a target with 3
        // entries and a response with 2 tabs is rejected. Index 0 is read only after the isEmpty
        // check above.
        if ((isFailed != null && isFailed == 1) || response.searchTabList.size != (target as List<*>).size || ListProtector.get(response.searchTabList, 0).tabName != "general") {
          vm.requestRecord.errorMsg = RequestResultState.REQUEST_RETURN_ERROR.msg
          vm.reasonLiveData.postValue(RequestReason.ABORT_REQUEST)
          vm.failedLiveData.postValue(true)
        } else {
          val value = vm.tabStateLiveData.value
          // A null tab state counts as INIT, so the first response is never treated as a repeat.
          val requestReason = if (value == null) RequestReason.INIT else value
          // If the tab state already shows REQUEST_RETURN, this response is rejected instead of
          // applied.
          if (requestReason == RequestReason.REQUEST_RETURN) {
            vm.requestRecord.errorMsg = RequestResultState.REQUEST_RETURN_ERROR.msg
            vm.reasonLiveData.postValue(RequestReason.ABORT_REQUEST)
            vm.failedLiveData.postValue(true)
          } else {
            SearchTabManager.applyTabOrder(response.searchTabList)
            vm.requestRecord.startMark = endTime
            // This uses setValue rather than postValue, and LiveData allows that only on the main
            // thread, so this branch must run there.
            vm.tabListLiveData.value = ArrayList(response.searchTabList)
            // With the gate on, the state becomes 2. With the gate off, the handler flags failure
            // and posts state 1.
            if (FeatureGate18.isEnabled()) {
              vm.stateLiveData.postValue(2)
            } else {
              vm.failedLiveData.postValue(true)
              vm.stateLiveData.postValue(1)
            }
            vm.reasonLiveData.postValue(RequestReason.REQUEST_RETURN)
            vm.requestRecord.endTime = System.currentTimeMillis()
          }
        }
      } else {
        vm.requestRecord.errorMsg = RequestResultState.REQUEST_RETURN_ERROR.msg
        vm.reasonLiveData.postValue(RequestReason.ABORT_REQUEST)
        vm.failedLiveData.postValue(true)
      }
      // This step runs for every non-empty tabList, whether it was accepted or rejected. It uses
      // imprId when present and otherwise logid, and it uses 2 when the engine-failed flag is
      // null.
      val iSearchContextAbility = context as ISearchContextAbility
      val logPbBean = response.logPbBean
      iSearchContextAbility.setSearchImprParam(
          SearchImprParam(
              logPbBean?.imprId ?: response.extra.logid,
              response.isRequestEngineFailed() ?: 2,
              vm.requestRecord.duration
          )
      )
    }
    TraceLogger.endSection("SearchDynamicTabViewModel@5cfa.fetchTabList\$1")
  }

  private fun acceptLoadDynamicView(t: Any?) {
    TraceLogger.beginSection("ShopLegacySparkView@8dc2.loadDynamicViewWithGlobalProps\$2")
    val data = t as TemplateData
    val host = this.target as DynamicViewHost
    val dynamicPatch = this.viewModel as DynamicPatch
    // The patch is stored on the host before loading so that the listeners built from the host see
    // it.
    host.dynamicPatch = dynamicPatch
    @Suppress("UNCHECKED_CAST")
    val globalProps = context as Map<String, Any?>
    val sparkView = host.sparkView
    val containerListener = SparkContainerListener(host, 13)
    val lynxViewEventClient = LynxViewEventClient(host, 2)
    val creationListener = SearchEventListener3(host)
    DynamicViewLoader.load(
        sparkView,
        dynamicPatch.schema,
        data,
        false,
        containerListener,
        lynxViewEventClient,
        globalProps,
        creationListener
    )
    TraceLogger.endSection("ShopLegacySparkView@8dc2.loadDynamicViewWithGlobalProps\$2")
  }

  // kind selects which of the merged callbacks this instance runs
  override fun accept(t: Any?) {
    when (this.kind) {
      0 -> this.acceptFetchTabList(t)
      1 -> this.acceptLoadDynamicView(t)
      else -> {}
    }
  }
}
