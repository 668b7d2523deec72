/*
 * Binds the editor steps row. The whole row always opens add-tag, and a separate add-tag view is
 * enabled only when there is more than one step.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.tiktok.lite.R

class PlaybookEditorViewHolder(
    view: View,
    val listener: PlaybookRefreshListener
) : BaseViewHolder<PlaybookEditorModifyStepsItem>(view) {

    val addTagView: View? = view.findViewById(R.id.ldz)

    override fun updateState(
        position: Int,
        en: PlaybookEditorModifyStepsItem
    ) {
        setThrottledClick(500L, itemView) {
            listener.onAddTagItemClick()
        }

        // Without the add-tag view, only the row click set above applies.
        addTagView ?: return
        // With steps returning 1, the view turns unclickable at half alpha.
        if (en.steps.invoke() > 1) {
            addTagView.isClickable = true
            ViewUtils.setViewAlpha(addTagView, 1f)
            setThrottledClick(500L, addTagView) {
                listener.onAddTagItemClick()
            }
        } else {
            addTagView.isClickable = false
            ViewUtils.setViewAlpha(addTagView, 0.5f)
            setThrottledClick(500L, addTagView) {
            }
        }
    }
}
