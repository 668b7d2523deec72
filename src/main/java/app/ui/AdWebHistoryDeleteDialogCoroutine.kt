// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.lifecycle.viewModelScope
import com.bytedance.ies.dmt.ui.toast.DmtToastUtil
import com.ss.android.ugc.aweme.history.AdWebHistoryFragment
import com.ss.android.ugc.aweme.history.AdWebHistoryViewModel
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine body that starts deletion of all ad web history for the fragment's view model and does
 * not suspend itself. It reads the fragment's viewModel and, when one is present, launches
 * AdWebHistoryDeleteAllCoroutine in that view model's scope on the io dispatcher. It hands that
 * coroutine a callback that shows a success toast in the fragment's context. Without a view model
 * it does nothing and returns Unit.
 */
internal class AdWebHistoryDeleteDialogCoroutine(
	@JvmField val `fragment`: AdWebHistoryFragment,
	`continuation`: Continuation<Any?>?,
) : SuspendLambda(1, `continuation`), Function1<Continuation<Unit>, Any?> {
  /**
   * Builds a fresh instance bound to the given completion, so each run starts with its own state
   * while sharing the same fragment.
   */
  override fun create(completion: Continuation<*>): Continuation<Unit> = AdWebHistoryDeleteDialogCoroutine(fragment, completion as Continuation<Any?>)

  override fun invoke(p1: Continuation<Unit>): Any? = (create(p1) as
      AdWebHistoryDeleteDialogCoroutine).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    TraceSection.begin("AdWebHistoryFragment@bd5c.showDeleteConfirmDialog$1$1$1")
    result.getOrThrow()
    val fragment0: AdWebHistoryFragment = fragment
    val model: AdWebHistoryViewModel? = fragment0.viewModel
    // A null viewModel skips both the deletion and the toast.
    if (model != null) {
      val onDeleted = {
        val fragment1: AdWebHistoryFragment = fragment0
        DmtToastUtil.showSuccessToast(fragment1.getContext(), 2131566154)
      }
      CoroutineLauncher.launch(model.viewModelScope, CoroutineDispatchers.io, null,
          AdWebHistoryDeleteAllCoroutine(model, onDeleted, null), 2)
    }
    TraceSection.end("AdWebHistoryFragment@bd5c.showDeleteConfirmDialog$1$1$1")
    return Unit
  }
}
