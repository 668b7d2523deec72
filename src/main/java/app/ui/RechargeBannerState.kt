/*
 * Data-class state that wraps a list state of BannerItem entries.
 */
package app.ui

data class RechargeBannerState(
    override val listState: AssemListState<BannerItem> = AssemListState(),
) : ExtendedListContract<RechargeBannerState, BannerItem>
