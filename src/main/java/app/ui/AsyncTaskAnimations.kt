package app.ui

import android.view.animation.Interpolator
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.AFwS181S0000000_7

object AsyncTaskAnimations {
    val fastInterpolator: DeferredValue2<Interpolator> = LazyFactory2.createDeferred(AFwS181S0000000_7.`get$arr$`(235));
    val linearInterpolator :  DeferredValue2<Interpolator> =  LazyFactory2.createDeferred(AFwS181S0000000_7.`get$arr$`(233))
    val standardInterpolator: DeferredValue2<Interpolator> = LazyFactory2.createDeferred(AFwS181S0000000_7.`get$arr$`(234));

    fun createAlphaFlow(duration : Long,interpolator: Interpolator,initialAlpha : Float,targetAlpha : Float): Flow<Float> {
        return FlowUtils.flow(AnimationFlowCoroutine(initialAlpha,targetAlpha,duration,interpolator,null));
    }

    fun createFadeFlow(isEnter : Boolean) : CombinedFlow{
        var flow: Flow<Float> = createAlphaFlow(200, standardInterpolator.value, 0.0f, 1.0f);
        if (!isEnter) {
            val reverseAlphaFlow = createAlphaFlow(150, standardInterpolator.value, 1.0f, 0.0f);
            flow = Flow5(CombinedFlow2(flow, reverseAlphaFlow, null));
        }
        val forwardAlphaFlow = createAlphaFlow(400, fastInterpolator.value, 0.0f, 1.0f);
        val animationResultFunction = AnimationResultFunction(null);
        return CombinedFlow(flow, forwardAlphaFlow, animationResultFunction);
    }
}
