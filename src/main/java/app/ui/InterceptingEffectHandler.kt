/*
 * Before dispatch, the first interceptor in list order that accepts the effect is triggered, and
 * null is then dispatched in place of the effect.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS105S0110000_21

class InterceptingEffectHandler(v: EffectApplyContext) : EffectApplyHandler(v) {
    val interceptors = mutableListOf<EffectInterceptor>()
    override fun handleEffect(
        effect: Effect?, z: Boolean
    ): Int {
        var effect: Effect? = effect
        // With an empty list, the effect reaches dispatchEffect unchanged; once one interceptor
        // matches, no later one is asked.
        for (interceptor in interceptors) {
            if (interceptor.canIntercept(effect)) {
                // 回调对象被创建但未传给拦截器
                AwS105S0110000_21(this, z, 8)
                interceptor.intercept()
                effect = null
                break
            }
        }
        return dispatchEffect(effect, z)
    }
}
