/*
 * Handles a click on an ad's AI agent entrance: it receives a click parameter object, asks the
 * subclass for a route provider only when the click is on a question hint, logs the click, and
 * then opens the target page through the router service. Logging always runs before the page
 * opens. Tracking data and the router context both come from `getDependency()`, whose `aweme` may
 * be null. Subclasses must implement `getRouteProvider`; `initialize` is final and does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.router.api.ICRouterManager
import com.ss.android.ugc.aweme.commercialize.routeradapter.api.openapi.invoke.ICRouterModelTransform
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Handles clicks on the AI agent entrance of an ad.
 */
abstract class AdActionHandler<DEPEND : AiAgentDependency> : AiAgentEntrance<DEPEND> {

    /**
     * Only question-hint clicks get a provider, keyed by the hint's questionId; every other click
     * type opens the router with a null provider.
     */
    override fun prepareParams(sp: AiAgentParams) {
        val provider = if (sp is QuestionHintsParams) {
            getRouteProvider(sp.questionId)
        } else {
            null
        }
        logClick(sp)
        openRouter(provider, sp.toEntranceInfo())
    }

    override fun setPosition(position: Int) {
        //do nothing
    }

    @Suppress("EmptyFunctionBlock")
    final override fun initialize() {
        // do nothing
    }

    /**
     * The `when` has no else branch, so as an expression it compiles only because these six types
     * cover every `AiAgentParams` subtype; a new subtype needs its own event here. The lambda
     * passes the click's own params map as the event payload.
     */
    fun logClick(sp: AiAgentParams) {
        getDependency().logger.logAd(
            when (sp) {
                is AvatarParams -> AvatarClickEvent.EVENT
                is ReminderParams -> ReminderClickEvent.EVENT
                is AskChainParams -> AskChainClickEvent.EVENT
                is QuestionHintsParams -> QuestionHintsClickEvent.EVENT
                is SponsoredParams -> SponsoredClickEvent.EVENT
                is BackgroundParams -> BackgroundClickEvent.EVENT
            },
        ) {
            sp.params
        }

        // Third-party click tracking runs only when both the aweme and its raw ad exist; otherwise
        // it is skipped without error.
        val aweme = getDependency().aweme
        val awemeAd = aweme?.awemeRawAd
        awemeAd?.let {
            val clickUrl = it.clickTrackUrlList
            val creativeId = it.creativeId
            val logExtra = it.logExtra
            AdTrackEvents.sendTrack(
                "click",
                clickUrl,
                creativeId,
                logExtra,
            )
        }
    }

    abstract fun getRouteProvider(pendingSeek: String): CRouterCoreParams?

    fun openRouter(provider: CRouterCoreParams?, u: CRouterClickPayload) {
        // open the target page through CRouterManager
        val routerManager = pluggableSpi(ICRouterManager::class.java)
        // If the router SPI is unavailable or `createRouter` returns null, nothing opens. Without
        // an aweme, aid falls back to an empty string and the ad fields are null.
        routerManager?.createRouter(
            CRouterContext(
                context = getDependency().context,
                aid = getDependency().aweme?.aid ?: "",
                aweme = getDependency().aweme,
                awemeAd = getDependency().aweme?.let { AwemeAdUtils.getRawAd(it) },
                awemeRawAdModel = pluggableSpi(ICRouterModelTransform::class.java)
                    ?.transform(getDependency().aweme?.awemeRawAd),
            ),
            u,
            provider,
            true,
        )?.open()
    }
}
