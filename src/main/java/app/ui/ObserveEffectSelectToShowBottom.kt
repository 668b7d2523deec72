package app.ui

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthCarouselBottomComponent
import kotlin.jvm.internal.AFwS277S0000000_1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import Y.CollectorDispatcher

class ObserveEffectSelectToShowBottom(
    private val component: FullWidthCarouselBottomComponent,
    private val showBottom: Flow<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("FullWidthCarouselBottomComponent@d6b5.observeEffectSelectStateToShowBottomWidget$1")

        val baseTypeFlow = FlowOperators.mapWith(
            AFwS277S0000000_1.`get$arr$`(9),
            component.repository.effectSelectState()
        )
        val combined = combine(
            baseTypeFlow,
            showBottom,
            EffectSelectBottomWidgetCoroutine(null)
        )

        combined.collect(CollectorDispatcher(component, 15))

        TraceSection.end("FullWidthCarouselBottomComponent@d6b5.observeEffectSelectStateToShowBottomWidget$1")
    }
}
