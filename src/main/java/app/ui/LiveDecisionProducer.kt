package app.ui

import com.bytedance.android.live.livedecision.ILiveDecisionService

class LiveDecisionProducer : StrategyParamProvider {
    /**
     * Resolved once, on first use, under a lock shared by concurrent callers.
     */
    val decisionService: DeferredValue2<ILiveDecisionService> =
        LazyFactory2.create(LazyLockMode.SYNCHRONIZED) {
            ServiceLocator26.getService(ILiveDecisionService::class.java)
        }

    /**
     * Every call goes to the decision service, and a null bizType is passed to EngineTypeParser
     * unchanged.
     */
    override fun buildParams(
        bizType: String?,
        bizKey: String,
        paramKey: String,
    ): LiveFeature? {
        val flag = decisionService.value
        val decision = EngineTypeParser.parse(bizType)
        return flag.createDecisionResult(decision, bizKey, paramKey)
    }
}
