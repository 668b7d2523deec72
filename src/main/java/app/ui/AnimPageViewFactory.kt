/*
 * Builds a VideoAnimPanel for each category from the owning fragment's configuration. The panel
 * whose name equals the fragment's selected category is marked as default selected.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.gamora.editorpro.bottom.panel.animation.VideoAnimFragment

class AnimPageViewFactory(
    val fragment: VideoAnimFragment,
    val animView: MultiPageAnimView
) : MultiPageViewFactory {
    var hasCreated = false

    override fun createView(
        category: ResourceCategory,
        parent: ViewGroup
    ): VideoAnimPanel {
        val view = VideoAnimPanel(
            parent,
            fragment.requireActivity(),
            fragment.animConfig,
            animView.getCategoryList().size > 1,
            category.name ?: "",
            fragment.isSimpleMode
        )
        if (category.name == fragment.selectedCategory) view.isDefaultSelected = true
        // hasCreated becomes true on the first item selection in any panel and is never reset
        // here.
        view.onItemSelected = {
            hasCreated = true
            fragment.onAnimItemSelected()
        }
        return view
    }
}
