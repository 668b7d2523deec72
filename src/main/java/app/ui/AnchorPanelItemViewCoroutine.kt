/*
 * Binds one anchor product item in the panel adapter at the given offset, using the image target
 * and URL, after an optional guard completes.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel

/**
 * Suspend lambda from AnchorPanelAdapter.processItemView$1.invokeSuspend
 */
class AnchorPanelItemViewCoroutine(
    private val guardFlag: Deferred<Unit>?,
    private val glideInstance: ImageTarget,
    private val productUrl: String,
    private val adapter: AnchorPanelAdapter,
    private val productItem: AnchorProductInfoModel,
    private val offset: Int
) {
    suspend fun run() {
        EnterpriseIMTracker.info("AnchorPanelAdapter@4c56.processItemView\$1")
        // A null guardFlag means no wait; otherwise binding starts only after it completes.
        if (guardFlag != null) {
            guardFlag.await()
        }
        // runCatching absorbs any failure from binding, so infoEnd below still runs.
        runCatching {
            AnchorPanelAdapter.bindProductItem(offset, glideInstance, adapter, productItem, productUrl, false)
        }
        EnterpriseIMTracker.infoEnd("AnchorPanelAdapter@4c56.processItemView\$1")
    }
}
