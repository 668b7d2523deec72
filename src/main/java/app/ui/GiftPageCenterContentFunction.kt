package app.ui

import kotlin.jvm.internal.AFwS256S0000000_23
import kotlin.jvm.internal.AFwS303S0000000_23
import kotlin.jvm.internal.AwS171S0400000_23
import kotlin.jvm.internal.AwS585S0100000_23

internal class GiftPageCenterContentFunction(
    private val state: GiftAnchorPanelGiftPageListData,
    private val giftModifiers: GiftItemModifiers,
    private val Layered: () -> HeightFrameLayout,
    private val selectedState: ValueHolder<Boolean>,
    private val itemAnimation: AnimatedValue<Float, AnimVector1>,
    private val onItemClick: (AnchorPanelItem) -> Unit,
    private val textStyle: TextStyle7,
    private val itemSize: TextStyle7,
    private val candidate: () -> GearPainter,
) : LambdaBase(1), Function1<TransitionRunner, Unit> {

    override operator fun invoke(scope: TransitionRunner) {
        val activityInfo = state.activityInfo
        if (activityInfo != null) {
            scope.item(
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder().append(activityInfo.activityId).append("_event")
                ),
                AFwS256S0000000_23.`get$arr$`(35),
                EmptyBorderSpec,
                ComposableLambda2(-60307796,
                    AwS171S0400000_23(giftModifiers, Layered, state, selectedState, 3), true
                )
            )
        }

        val items = state.items
        val pagerScope = AFwS303S0000000_23.`get$arr$`(30)
        val size = items.size
        val osp = OspLambda(pagerScope, items, 11)
        val dispatch = AwS585S0100000_23(items, 43)
        val pager = PagerItemContent(
            items,
            giftModifiers,
            itemAnimation,
            onItemClick,
            textStyle,
            itemSize,
            candidate
        )
        scope.items(size, osp, null, dispatch, ComposableLambda2(1229287273, pager, true))
    }
}
