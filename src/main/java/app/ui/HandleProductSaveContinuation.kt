/*
 * Runs the save-product flow. It plays the save animation first. Only if that animation reports
 * true and the cart animator's fragment has a content view does it launch the favorites result
 * display in the view model, passing the favorite data's exceptionUX, which may be null.
 */
package app.ui

import X._0n3D
import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.AddToFavoriteData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.HandleProductSaveContinuation(manager: PdpSaveProductMgr, view: View, data: AddToFavoriteData?) {
    TraceSection.begin("PdpSaveProductMgr@1c09.handleProductSave\$1")
    val heartbeat = manager.viewModel.cartAnimator
    val contentView = if (heartbeat != null) {
        heartbeat.fragment.contentView
    } else {
        null
    }
    val animation = async { SaveProductAnimationContinuation(view, manager) }
    // The animation must resume with a Boolean; a null or any other type makes this cast throw.
    val isValid = animation.await() as Boolean
    if (isValid && contentView != null) {
        contentView.context
        val exceptionUX = data?.exceptionUX
        launchInViewModel(manager.viewModel, _0n3D.INSTANCE) {
            ShowAddToFavoritesResultContinuation(contentView, manager, exceptionUX)
        }
    }
    TraceSection.end("PdpSaveProductMgr@1c09.handleProductSave\$1")
}
