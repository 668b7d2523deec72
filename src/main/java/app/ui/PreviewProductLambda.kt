/*
 * After a 200 ms delay, pushes the given product into the view model as a product update unless
 * the view model asks to skip image rewriting, all inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

class PreviewProductLambda(
    private val viewModel: SeaPdpViewModel,
    private val product: Any,
) {

    suspend fun invoke() {
        TraceSection.begin("SeaPdpViewModel@98e7.getPreviewProduct\$2")
        DelayUtils.delay(200L)
        // Each exit closes the trace section, so this early return ends it too.
        if (viewModel.skipImageRewrite) {
            TraceSection.end("SeaPdpViewModel@98e7.getPreviewProduct\$2")
            return
        }
        SeaPdpViewModel.applyProductUpdate(
            viewModel,
            product as ProductPackStruct,
            null,
            false,
            false,
            false,
            true,
            false,
            false,
            false,
            false,
            false,
            2000,
        )
        TraceSection.end("SeaPdpViewModel@98e7.getPreviewProduct\$2")
    }
}
