/*
 * Lets the rest of the chain run first, then passes the request's effect and the request to
 * handler, returning the chain's result unchanged.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * 责任链继续处理后，将 Effect 与请求回调给 [handler] 的拦截器；RECOVER 模式的组件请求不回调。
 */
class EffectTaskInterceptor(
    val handler: (effect: Effect?, context: EffectContext) -> Unit,
) : EffectInterceptor {

    override val priority: Int
        get() = InterceptorPriorities.EFFECT_TASK

    override fun intercept(chain: EffectChain, context: EffectContext): StickerHandleResult {
        val result = chain.proceed(context)
        // The when picks the effect by request kind; only the component branch can skip the
        // handler.
        val effect = when (context) {
            is ComponentRequest -> {
                if (context.applyMode != ApplyMode.RECOVER) {
                    context.effect
                } else {
                    return result
                }
            }
            is OtherEffectRequest -> context.effect
        }
        handler.invoke(effect, context)
        return result
    }
}
