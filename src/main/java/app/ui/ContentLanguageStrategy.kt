/*
 * Journey ability for the content-language page that links it to the cached
 * ContentLanguagePageStrategy, builds its step through ContentLanguagePageFactory and gives a
 * local run decision in isPrivate. The revamp flag is read once and shared by step creation and
 * isPrivate.
 */
package app.ui

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.tiktok.kmp.nuj.IKMPNewUserJourneyService

/**
 * NUJ ContentLanguage.
 */
class ContentLanguageStrategy(
    private val filterList: List<FilterAbilityModel>
) : AbstractFilterAbility<ContentLanguageArgs>(
    filters = filterList,
    id = FragmentType.JOURNEY_CONTENTLANGUAGE_ID,
    displayName = "content_language"
) {
    /**
     * Evaluated on first access and then reused, so later config changes do not reach this
     * instance.
     */
    val useRevamp by lazy {
        NUJConfig.getUseRevampFlag()
    }

    override fun getPageStrategy(): PageStrategy? {
        return PageStrategyManager.getStrategy(ContentLanguagePageStrategy::class.java)
    }

    /**
     * 创建内容语言页步骤实例
     *
     * @param context 旅程上下文
     * @param controller 流程控制器
     * @return 内容语言页步骤
     */
    override fun createStep(context: JourneyContext, controller: NujFlowController): FlowStep<ContentLanguageArgs> {


        return ContentLanguagePageFactory(context, controller, useRevamp)
    }


    override val isPrivate: Boolean?
        get() {
            if (JourneyActivityManager.getInstance().isJourneyActive()) {
                return false
            }
            if (useRevamp) {
                val journeyService = pluggableSpi(IKMPNewUserJourneyService::class.java)
                if (journeyService != null) {
                    // prepare() runs before the logger result is read; if no result exists yet,
                    // the getter falls through to null.
                    journeyService.prepare()
                    val result = AnalyticsLogger2.getResult()
                    if (result != null) {  //已获取到结果
                        return result
                    }
                }
            } else {
                val context = NujCenter.getContext()
                val step = context?.findStep(FragmentType.JOURNEY_CONTENTLANGUAGE_ID)
                // On the legacy path, a context without a content-language step means the page is
                // not run; otherwise null defers the decision.
                if (step == null) {
                    return false
                }
            }


            // Null means no local decision, so StrategyResolver.resolveDecision moves on to the
            // config flag and then the filters.
            return null
        }

    override val filters: List<FilterAbilityModel>
        get() = filterList
}
