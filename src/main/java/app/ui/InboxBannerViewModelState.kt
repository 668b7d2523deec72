/*
 * Immutable banner view state; the defaults are INIT with no item and no info.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.banner.model.InboxBannerInfo

data class InboxBannerViewModelState(
    val bannerState: BannerLoadState = BannerLoadState.INIT,
    val bannerItem: DiffItem? = null,
    val bannerInfo: InboxBannerInfo? = null
) : ViewState2
