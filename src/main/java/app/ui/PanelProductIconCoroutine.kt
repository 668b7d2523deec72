/*
 * Loads a product's cover image into the holder through the image target, waiting first on an
 * optional guard and passing false as the last flag.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel

/**
 * Suspend lambda from PanelProductSmallCardViewHolder.processIcon$1.invokeSuspend
 */
class PanelProductIconCoroutine(
    private val guardFlag: Deferred<Unit>?,
    private val glideInstance: ImageTarget,
    private val productUrl: String,
    private val holder: AnchorProductViewHolder,
    private val productItem: AnchorProductInfoModel
) {
    suspend fun run() {
        EnterpriseIMTracker.info("PanelProductSmallCardViewHolder@360c.processIcon\$1")
        // When guardFlag is null, loading runs right away.
        if (guardFlag != null) {
            guardFlag.await()
        }
        // Any throwable from loadCoverImage is caught and dropped, so infoEnd is reached.
        runCatching {
            AnchorProductViewHolder.loadCoverImage(glideInstance, holder, productItem, productUrl, false)
        }
        EnterpriseIMTracker.infoEnd("PanelProductSmallCardViewHolder@360c.processIcon\$1")
    }
}
