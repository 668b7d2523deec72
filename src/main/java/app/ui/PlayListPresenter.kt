/*
 * A list adapter whose submitList diffs the new list against a private copy of the last submitted
 * list before passing it to the base adapter. cancel disposes any pending submission. Each new
 * submission disposes the previous one first, so only the latest list reaches super.submitList.
 */
package app.ui

open class PlayListPresenter : EmoteAdapter3() {
    private var disposable: Disposable8? = null
    private val oldList: MutableList<Any> = mutableListOf()

    open fun cancel() {
        disposable?.dispose()
        disposable = null
    }

    final override fun submitList(list: MutableList<out Any>?) {
        diffAndSubmit(list, cb = {}, error = {})
    }

    private fun <T : Any> diffAndSubmit(
        list: MutableList<out T>?,
        cb: () -> Unit,
        error: () -> Unit
    ) {
        if (disposable != null && disposable?.isDisposed != true) {
            disposable?.dispose()
        }
        // The diff is computed as soon as just(...) receives its argument, on the calling thread;
        // only the delivery of the result goes through IoMainSchedulerTransformer.
        disposable = Observable4.just(
            DiffCalculator.calculate(PlaybookDiffAdapter(oldList = oldList, newList = list), true)
        ).compose(IoMainSchedulerTransformer()).subscribe({ callback ->
            oldList.clear()
            // The snapshot is updated only on success, and a null list leaves it empty for the
            // next diff.
            oldList.addAll(list ?: listOf())
            super.submitList(list, cb)
        }, {
            error()
        }) as Disposable8
    }
}
