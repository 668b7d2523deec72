/*
 * Handles the one-shot result of a pin request. On success it clears the author pin of the given
 * comment, both on the model and in the list, marks the presenter's comment as pinned and passes
 * it to onPinned. On failure it shows a toast, and on a limit it shows a sheet or toast chosen by
 * the notice type. For every status it then calls presenter.onLoadFinished and removes itself from
 * pinLiveData, so each instance handles only one event.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R

/**
 * The comment field is the comment whose pin is cleared on success, and presenter.comment is the
 * one that becomes pinned.
 */
class PinEventObserver(val comment: Comment?,
                       val listState: ListState11<DiffItem2>?,
                       val presenter: CommentLoadCallback2,
                       val onPinned: (Comment?) -> Unit,
                       val fragment: Fragment,
                       val pinLiveData: LiveData<PinEvent>,
                       val owner: LifecycleOwner,
                       val aweme: Aweme,
                       val commentId: String
): Observer<PinEvent> {
    override fun onChanged(t: PinEvent) {
        when (t.status) {
            PinStatus.SUCCESS -> {
                val oldComment = this.comment
                if (oldComment != null) {
                    oldComment.authorPin = false
                    // With a null listState, only the model flag changes and no list cell is
                    // touched.
                    this.listState?.run {
                        // Throws if items is null.
                        val item = items!!.firstOrNull { (it as? CommentCellItem)?.c?.cid == oldComment.cid }
                        // If no cell matches, firstOrNull gives null and the is-check skips the
                        // replacement; a match is replaced with a copy whose state has isAuthorPin
                        // false.
                        if(item is CommentCellItem) {
                            replaceAt(
                                items.indexOf(item),
                                CommentCellItem.copyWithState(item, item.itemState.copy(isAuthorPin = false))
                            )
                        }
                    }
                }
                this.presenter.comment.authorPin = true
                this.onPinned(this.presenter.comment)
                this.presenter.isLoading = true
                // requireActivity throws if the fragment is no longer attached to an activity.
                ToastBuilder6(this.fragment.requireActivity()).setText(R.string.f7w).show()
            }
            PinStatus.FAIL -> {
                ToastBuilder6(fragment).setText(R.string.f7p).show()
            }
            PinStatus.LIMIT -> {
                val notice = t.notice
                // A LIMIT event with no notice shows nothing, but still reaches onLoadFinished
                // below.
                if(notice != null) {
                    // Type 1 shows a sheet with one action that finishes loading, type 2 shows a
                    // toast with the notice body, and type 3 offers unpin or pin again; any other
                    // type shows nothing.
                    when(notice.type) {
                        1 -> {
                            DialogBuilder6(fragment.requireActivity()).apply {
                                addTextResAction(
                                    R.string.a78,
                                    presenter::onLoadFinished
                                )
                            }.let {
                                // The dialog builder becomes the sheet's content, with the notice
                                // body as its message.
                                TextSheet(TextSheetBuilder(fragment.requireActivity()).apply {
                                    setMessage(notice.body)
                                    contentBuilder = it
                                }).show()
                            }
                            // Each branch reports its own event name against the presenter's
                            // comment.
                            EventReporter41.report(presenter.comment,
                                "comment_restr_pin_popup_show")
                        }
                        2 -> {
                            ToastBuilder6(this.fragment.requireActivity()).setMessage(notice.body).show()
                            EventReporter41.report(presenter.comment,
                                "comment_restr_pin_toast_show")
                        }
                        3 -> {
                            DialogBuilder6(this.fragment.requireActivity()).apply {
                                addAction(0, notice.unpin, presenter::onLoadFinished)
                                // Choosing pin starts a new PinAction with the same arguments, so
                                // the pin request runs again.
                                addAction(1, notice.pin, PinAction(owner,
                                    comment, presenter, aweme, onPinned, listState, fragment, commentId))
                            }.let {
                                TextSheet(TextSheetBuilder(fragment.requireActivity()).apply {
                                    setMessage(notice.body)
                                    contentBuilder = it
                                }).show()
                            }
                            EventReporter41.report(presenter.comment,
                                "comment_restr_pin_opt_popup_show")
                        }
                    }
                }
            }
            else->{

            }
        }
        // This runs for every status, including SUCCESS after isLoading has been set.
        presenter.onLoadFinished()
        // Later values on pinLiveData are not handled by this instance, so each request needs a
        // new observer.
        pinLiveData.removeObserver(this)
    }
}
