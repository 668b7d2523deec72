/*
 * Builds a CameraOptionItem for each option, casting it to CameraOption and routing its click back
 * to the fragment's toolbar view together with that item's position.
 */
package app.ui

import android.content.Context
import android.view.View

internal class CameraLayoutViewHolderFactory(
    private val fragment: CameraLayoutFragment
) : OptionAdapter2 {
    override fun createViewHolder(
        context: Context,
        option: RecordOptionBase,
        position: Int,
        currentIndex: Int,
        indicatorProvider: (position: Int) -> View
    ): ItemHost<out OptionState5> {
        return CameraOptionItem(
            fragment.requireSceneContext(),
            option as CameraOption,
            { fragment.recyclerView().onItemClicked(position, option) }
        )
    }
}
