// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.ies.dmt.ui.toast.DmtToastUtil
import com.ss.android.ugc.aweme.history.AdWebHistoryFragment
import com.ss.android.ugc.aweme.history.AdWebHistoryViewModel
import java.util.Collections
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine body that deletes one ad web history entry, picked by the given item, then shows a
 * success toast and refreshes the fragment's visit source. It finds the entry in the view model's
 * current items list by url and visitTime and takes the record id from that list entry. It then
 * launches AdWebHistoryDeleteItemsCoroutine in the view model's scope on the io dispatcher,
 * passing the single id and the callback. It does not suspend and returns Unit.
 */
internal class AdWebHistoryDeleteItemCoroutine(
	@JvmField val `fragment`: AdWebHistoryFragment,
	@JvmField val item: AdExtraInfo,
	`continuation`: Continuation<Any?>?,
) : SuspendLambda(1, `continuation`), Function1<Continuation<Unit>, Any?> {
  override fun create(completion: Continuation<*>): Continuation<Unit> =
      AdWebHistoryDeleteItemCoroutine(fragment, item, completion as Continuation<Any?>)

  override fun invoke(p1: Continuation<Unit>): Any? = (create(p1) as
      AdWebHistoryDeleteItemCoroutine).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    TraceSection.begin("AdWebHistoryFragment@bd5c.deleteHistoryItem$2")
    result.getOrThrow()
    val historyFragment: AdWebHistoryFragment = fragment
    val deletedItem: AdExtraInfo = item
    val target: String? = deletedItem.url
    // userId holds the item's visitTime, the second half of the lookup key.
    val userId: Long? = deletedItem.visitTime
    val historyViewModel: AdWebHistoryViewModel? = historyFragment.viewModel
    val source: LiveData<*>? = historyViewModel?.items
    val values = source?.value as List<*>?
    var match: BaseTimedItem? = null
    if (values != null) {
      for (candidate in values) {
        // The first entry whose url and visitTime both equal the item's wins, and a null url or
        // time matches another null. Example: for an item with url a and time 5, entries (a, 4)
        // and (a, 5) give the second.
        if (candidate is AdExtraInfo && candidate.url == target && candidate.visitTime == userId) {
          match = candidate
          break
        }
      }
    }
    val wasAdDeleteModel: BaseTimedItem? = match
    if (wasAdDeleteModel is AdExtraInfo) {
      // No match, or a match without a recordId, ends the run with nothing deleted and no toast.
      if (wasAdDeleteModel.recordId != null) {
        val viewModel1: AdWebHistoryViewModel? = fragment.viewModel
        if (viewModel1 != null) {
          val list = Collections.singletonList(wasAdDeleteModel.recordId)
          val fragment0: AdWebHistoryFragment = fragment
          val onDeleted = {
            val fragment1: AdWebHistoryFragment = fragment0
            DmtToastUtil.showSuccessToast(fragment1.getContext(), 2131566154)
            fragment1.updateAdsPageVisitSource()
          }
          CoroutineLauncher.launch(viewModel1.viewModelScope, CoroutineDispatchers.io, null,
              AdWebHistoryDeleteItemsCoroutine(viewModel1, list, onDeleted, null), 2)
        }
      }
    }
    TraceSection.end("AdWebHistoryFragment@bd5c.deleteHistoryItem$2")
    return Unit
  }
}
