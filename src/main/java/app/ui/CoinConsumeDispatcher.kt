/*
 * Assembles a coin-consumption pipeline from three parts: an interceptor group in a fixed order, a
 * chain over that group, and a dispatcher object whose consume call starts the chain for each
 * input. All three are lazy, so the group and chain are built on the first use of dispatch and
 * then shared by every later consume call.
 */
package app.ui

import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionInput

/**
 * 消耗点券链式拦截器调度
 * */
class CoinConsumeDispatcher(hostAdapter: CoinConsumeHostAdapter) {

    /**
     * 拦截器集合，拦截器的执行顺序和集合的先后顺序有关
     * */
    val host: InterceptorHost by lazy {
        InterceptorGroup().also { group ->
            group.addInterceptor(PreLiveCoinConsumptionInterceptor(group))
            group.addInterceptor(TouristCoinConsumptionInterceptor(group))
            group.addInterceptor(RechargeRedirectInterceptor(group))
            group.addInterceptor(CoinConsumptionRequestInterceptor(group))
            group.addInterceptor( ConsumeErrorInterceptor(group))
            group.addInterceptor( ConsumeSuccessInterceptor(group))
            group.addInterceptor( PostConsumeSuccessWalletInterceptor(group))
        }
    }

    /**
     * CoinConsumeHostAdapter 接入层实现,负责桥接消耗点券逻辑回调相关
     * */
    val context: ConsumeHost = hostAdapter

    /**
     * 链式拦截器
     * */
    val chain by lazy {
        InterceptorChain(host)
                .apply {
                    this.input = InterceptorInput(context)
                }
    }

    /**
     *  消耗点券链式拦截调度派发器
     *  @param input 入参 [LiveCoinConsumptionInput]
     * */
    val dispatch by lazy {
        object :
            CoinCosumerDispatcher {
            override fun consume(input: LiveCoinConsumptionInput) {
                val result = chain.with(InterceptorInput(context, InternalGiftCoreContext(input)))
                // The chain moves on only when its first step returns SuccessResult; any other
                // result ends this consume call here.
                if (result is SuccessResult) {
                    chain.next()
                }
            }
        }
    }

}
