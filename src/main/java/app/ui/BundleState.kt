/*
 * Holds immutable view state for a product's bottom area element, together with Lynx load, network
 * and fetch status, an optional toast and protection-program text. Its defaults start Lynx as
 * loading and the fetch status as empty.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpBottomAreaElem

import kotlin.Unit

internal data class BundleState(
    val productId: String? = "",
    val bottomAreaElem: PdpBottomAreaElem? = null,
    val lynxLoadStatus: LoadState2<Unit> = LoadState2.Loading(),
    val networkState: NetworkStatus = NetworkStatus.DEFAULT,
    val dataFetchStatus: BaseState2 = BaseState2.Empty,
    val showToast: ToastMessage2? = null,
    val protectionProgramText: LinkRichText? = null
) : ViewState2
