package app.ui

import kotlin.jvm.internal.AFwS256S0000000_23

/**
 * Content of the paged account list: registers one item per account with the list scope.
 */
class AccountPageLambda(
    val accounts: List<PickerItemModel>,
    val onSelect: Function2<PickerItemModel, Int, Unit>,
    val itemWidth: Float
) : ArityLambda(1), Function1<AnimationDispatcher, Unit> {
    override operator fun invoke(dispatcher: AnimationDispatcher): Unit {
        val visibleAccounts = accounts
        val onAccountSelected = onSelect
        val voState =
            CustomListener1(visibleAccounts, onAccountSelected, itemWidth)
        val itemProvider =
            ComposableBlock(378380345, voState, true)
        dispatcher.items(
            visibleAccounts.size,
            null,
            AFwS256S0000000_23.`get$arr$`(253),
            itemProvider
        )
    }
}
