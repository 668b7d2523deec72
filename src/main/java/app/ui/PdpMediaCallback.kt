package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import kotlin.jvm.internal.AFwS195S0000000_18

internal class PdpMediaCallback(
    val item: MediaItem,
    val promoState: PromoState,
) : VideoCallback {
    override fun onMediaClick(view: DragTransitionImageView, sourceTag: String?, trackTag: String?) {
        val image = item.image ?: return
        val viewModel = promoState.viewModel
        val productId = viewModel?.productId ?: ""
        var viewModelScope = viewModel?.viewModelScope

        ImageDownloader.download(
            productId,
            view,
            trackTag,
            PdpImageParams(image, promoState.extraInfo, viewModelScope,
                true, AFwS195S0000000_18.`get$arr$`(91)),
            false,
            null,
            false,
            null,
        )
    }
}
