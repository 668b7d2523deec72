package app.ui

import com.ss.android.ugc.aweme.journey.step.trending.FollowCreatorsViewModel
import kotlin.jvm.internal.AFwS217S0000000_1
import kotlin.jvm.internal.AFwS256S0000000_23

class FollowCreatorsContent(
    @JvmField val countState: MutableValueHolder<Int>,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val itemsState: ValueHolder2<CreatorsUIState>,
    @JvmField val viewModel: FollowCreatorsViewModel,
    @JvmField val popupController: PopupController2
) : LambdaBase(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?): Unit {
        val scope = p1 as AnimationDispatcher
        val header = SubtitleLabel(countState, title, subtitle)
        scope.item(null, null, ComposableLambda2(-954059156, header, true))

        val list = itemsState.value.currentCreatorList
        val keyFactory = AFwS217S0000000_1.`get$arr$`(81)
        val contentTypeFactory = AFwS256S0000000_23.`get$arr$`(64)
        val size = list.size
        val keyLambda = OspLambda(keyFactory, list, 36)
        val contentTypeLambda = OspLambda(contentTypeFactory, list, 37)
        val itemContent = ComposeLambda(list, viewModel, popupController, 0)
        scope.items(
            size,
            keyLambda,
            contentTypeLambda,
            ComposableLambda2(-632812321, itemContent, true)
        )
        return Unit
    }
}
