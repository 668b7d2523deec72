package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import kotlin.jvm.internal.AFwS195S0000000_18

class PdpHeadMediaGate(
    val mediaItems: List<MediaItem>,
    val viewModel: PdpViewModel,
    val imageMedia: PdpMediaView,
    val videoMedia: PdpMediaView,
    val imageCountProvider: () -> Int,
    val videoCountProvider: () -> Int,
    val onPageChanged: (Int) -> Unit,
) {

    // Layout switch, evaluated once on first access.
    val layoutFlag: Lazy<Boolean> = lazy(AFwS195S0000000_18.`get$arr$`(936) as () -> Boolean)

    val isMediaVisible: Boolean
        get() = isImageMode || isVideoMode

    val isImageMode: Boolean
        get() {
            val flagOn = layoutFlag.value
            return !flagOn &&
                (viewModel.hasOutstandingSizeGuide() || (imageCountProvider() == 0 && videoCountProvider() >= 1))
        }

    val isVideoMode: Boolean
        get() {
            val flagOn = layoutFlag.value
            return flagOn && (viewModel.hasOutstandingSizeGuide() || videoCountProvider() >= 1)
        }

    fun getActiveMediaView(): PdpMediaView = when {
        isImageMode -> imageMedia
        isVideoMode -> videoMedia
        else -> imageMedia
    }
}
