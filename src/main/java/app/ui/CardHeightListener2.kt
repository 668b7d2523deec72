/*
 * Sends a container's new card height to the view model, resizing every page section whose view
 * has that container id.
 */
package app.ui

import com.bytedance.pipo.stellar.base.fragment.StellarViewModel

class CardHeightListener2(private val viewModel: StellarViewModel) : CardHeightListener {
    override fun onCardHeightChanged(containerId: String, params: CardHeightParams2) {
        // Each page component value is cast to SparkView, so a component of another type throws
        // here.
        viewModel.pageComponents.forEach {
            val hybridContext = (it.value as SparkView).hybridContext
            if (hybridContext?.containerId == containerId) {
                viewModel.dispatchAction(
                    SetWebViewHeightAction(
                        sectionId = it.key,
                        height = params.cardHeight.toInt()
                    ),
                    null,
                )
            }
        }
    }
}
