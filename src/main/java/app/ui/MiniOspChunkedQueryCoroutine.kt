/*
 * Starts a bill-info load for a request and delivers its results on the main scheduler to result
 * and error callbacks that share the completion signal.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import java.util.HashMap

suspend fun MiniOspViewModel.queryRequestByChunkCoroutine(
  billInfoRequest: BillInfoRequest,
  update: Boolean,
  notifyCheckoutOrder: Boolean,
  changeInfo: ChangeInfo,
  completion: CompletionSignal<Unit>,
) {
  // Disposes the previous query first, so only the newest subscription stays active.
  queryDisposable?.dispose()
  val disposableBox = ValueBox<Any?>()
  val billInfoLoader = billInfoViewModel
  // Without a loader, returns without signalling completion.
  if (billInfoLoader == null) {
    queryDisposable = null
    return
  }
  val source = billInfoLoader.loadBillInfoState(
    billInfoRequest, !isFetching, extraParams ?: HashMap(), update, true
  )
  // A null source leaves queryDisposable null.
  queryDisposable = source?.observeOn(
    UiSchedulers.main()
  )?.subscribe(
    BillInfoResultCallback(this, disposableBox, billInfoRequest, notifyCheckoutOrder, changeInfo, completion, 1),
    BillInfoErrorCallback(completion, this, 10)
  )
}
