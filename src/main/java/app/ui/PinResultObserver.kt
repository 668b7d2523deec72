/*
 * Handles the result of removing a pin. On success it clears the author pin on the presenter's
 * comment and on its list cell, passes null to onPinned and shows a toast; on failure it only
 * shows a toast. It then always calls onLoadFinished and removes itself from pinLiveData.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.tiktok.lite.R

class PinResultObserver(val presenter: CommentLoadCallback2,
                        val listState: ListState11<DiffItem2>?,
                        val onPinned: (Comment?) -> Unit,
                        val fragment: Fragment,
                        val pinLiveData: LiveData<PinEvent>
): Observer<PinEvent> {
    override fun onChanged(t: PinEvent) {
        when (t.status) {
            PinStatus.SUCCESS -> {
                this.presenter.comment.authorPin = false
                this.listState?.run {
                    // first throws NoSuchElementException when no cell has the comment's id, so
                    // the list must contain it.
                    val item = items!!.first { (it as? CommentCellItem)?.c?.cid == this@PinResultObserver.presenter.comment.cid }
                    if(item is CommentCellItem) {
                        replaceAt(
                            items.indexOf(item),
                            CommentCellItem.copyWithState(item, item.itemState.copy(isAuthorPin = false))
                        )
                    }
                }
                // Passing null reports that no comment now holds the pin.
                this.onPinned(null)
                this.presenter.isLoading = false
                ToastBuilder6(fragment).setText(R.string.f91).show()
            }
            PinStatus.FAIL -> {
                ToastBuilder6(fragment).setText(R.string.f8z).show()
            }
            else -> {

            }
        }
        presenter.onLoadFinished()
        // After this, the instance ignores any further pin events.
        pinLiveData.removeObserver(this)
    }
}
