/*
 * Builds the For-You feed's card request batch. The constructor fills the shared strategy
 * registry, and each received result reaches insertCards after processCardInsertResult has cleared
 * the queue and, for results with an awemeList, raised the version. Every request, whether fixed,
 * from e-commerce or from a strategy, goes through the inherited addRequest, so whitelist,
 * frequency and per-batch deduplication rules apply to all of them. Once all requests are queued,
 * copies of the batch go to the e-commerce and POI services.
 */
package app.ui

import com.ss.android.ugc.aweme.api.creationeoy.ICreationEoyService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.amberalert.IAmberAlertService
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.card.service.EcFypProductSelectCardService
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.service.IFeedEcCardService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.service.IFriendsFeedService
import com.ss.android.ugc.aweme.lemon.impl.LemonServiceImpl
import com.ss.android.ugc.aweme.poi.feedcard.ILSFeedCardService
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.series.feed.IMiniDramaCardService
import com.ss.android.ugc.aweme.services.ExternalService
import com.ss.android.ugc.aweme.services.IEffectCardService
import com.ss.android.ugc.aweme.story.IStoryService
import com.ss.android.ugc.feed.platform.cardinsert.data.CardTypeRequest
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardSceneInfo
import com.ss.android.ugc.feed.platform.cardinsert.data.FeedCardType

import java.util.ArrayList

/**
 * FypCardInserter — [CardInsertManager] for the For-You page (Fyp).
 *
 * Responsibilities:
 *  1. Registers all built-in [CardInsertStrategy] objects into
 *     [CardInsertListenerRegistry] in `init`, using service getters,
 *     direct instantiation, and plugin SPI lookups depending on each strategy.
 *  2. Overrides [insertCards] to collect requests from the effect card, e-commerce
 *     and registered strategies, dispatch a [CardInsertCallbackTask] and report
 *     the collected batch.
 *
 * Strategies are iterated in [insertCards] in registration order.
 */
class FypCardInserter : CardInsertManager() {

    /**
     * Registration order is the order insertCards later runs the strategies in. Providers that
     * return null, or an object that is not a CardInsertStrategy, are skipped through ?.let and
     * as? instead of failing.
     */
    init {
        // Always registered.
        CardInsertListenerRegistry.register(RuleOneCardInsertStrategy())

        // Optional strategies are registered when their provider returns one.
        ServiceManager.get().getService(IStoryService::class.java).getCardInsertExecutor()
            ?.let { strategy -> CardInsertListenerRegistry.register(strategy) }

        LemonServiceImpl.getInstance().createCardProvider()?.let { strategy ->
            CardInsertListenerRegistry.register(strategy)
        }

        // Plugin lookups through pluggableSpi can return null, so the chain stops there and
        // nothing is registered.
        pluggableSpi(IFriendsFeedService::class.java)?.getCardInsertExecutor()?.let { provider ->
            CardInsertListenerRegistry.register(provider)
        }

        (ComplianceServiceProvider.getComplianceService().getPrimaryCardInsertExecutor() as? CardInsertStrategy)?.let { strategy ->
            CardInsertListenerRegistry.register(strategy)
        }

        (ComplianceServiceProvider.getComplianceService().getSecondaryCardInsertExecutor() as? CardInsertStrategy)?.let { strategy ->
            CardInsertListenerRegistry.register(strategy)
        }

        ((ComplianceServiceProvider.amberAlertServiceLazy.value as IAmberAlertService).getCardInsertExecutor() as? CardInsertStrategy)?.let { provider ->
            CardInsertListenerRegistry.register(provider)
        }

        // Search service may provide multiple strategies.
        for (strategy in ServiceManager.get().getService(ISearchService::class.java).getCardInsertExecutors()) {
            // Each strategy from the search service is registered in the order the list returns
            // them.
            CardInsertListenerRegistry.register(strategy)
        }

        pluggableSpi(ICreationEoyService::class.java)?.getCardInsertExecutor()?.let { provider ->
            CardInsertListenerRegistry.register(provider)
        }

        // POI service can supply multiple strategies via getLSCardInsertExecutor().
        (pluggableSpi(IPoiService::class.java) as ILSFeedCardService?)?.let { feedCardService ->
            feedCardService.getLSCardInsertExecutor()?.forEach { strategy ->
                CardInsertListenerRegistry.register(strategy)
            }
        }

        pluggableSpi(IMiniDramaCardService::class.java)?.getCardData()?.let { provider ->
            CardInsertListenerRegistry.register(provider)
        }

        (DefaultParamProvider.getCardInsertExecutor() as? CardInsertStrategy)?.let { strategy ->
            CardInsertListenerRegistry.register(strategy)
        }
    }

    /**
     * A null sceneInfo gives a null whitelist. The base addRequest then allows every card type,
     * but buildInsertData adds no show infos, because contains(...) == true fails.
     */
    override fun getSceneCardType(sceneInfo: FeedCardSceneInfo?): FeedCardType? =
        sceneInfo?.fypCardScene

    override fun insertCards(cardInsertResultSource: CardInsertResultSource?) {
        if (OfflineChecker.isRegressionTest()) {
            OfflineChecker.isRegressionTest()
        }

        val insertResults = cardInsertResultSource?.insertResults
        // The version is read after processCardInsertResult's increment. The first result with an
        // awemeList moves feedVersion from 1 to 2, so this data carries version 2.
        val feedCardInsertData = buildInsertData()

        if (CardConfigRefreshExp.isEnabled()) {
            ExecutorProvider.getExecutor().execute(CardInsertConfigRefreshTask)
        }

        // Insert the effect recommend card when the effect card service asks for it.
        val effectCardService: IEffectCardService = ExternalService.effectCardService()
        val singleResultInfo =
            insertResults?.let { ListUtils.selectOrNull(it) }
        val statusCode = singleResultInfo?.cardInsertStatus
        // statusCode is null when there are no insertResults or when selectOrNull yields nothing.
        if (effectCardService.shouldInsertEffectRecommendCard(feedCardInsertData, statusCode)) {
            // Card type 2 still passes the base checks. With a null strategy the frequency check
            // runs whenever CardFrequencyExp is 1, and the request is dropped if type 2 is already
            // queued.
            addRequest(CardTypeRequest(2, "", ""), null)
        }

        // E-commerce strategies
        pluggableSpi(IFeedEcCardService::class.java)?.buildCardRequests(feedCardInsertData, insertResults, cardInsertResultSource)?.forEach { req ->
            addRequest(req, null)
        }
        EcFypProductSelectCardService.getInstance().buildCardRequests(feedCardInsertData, insertResults, cardInsertResultSource).forEach { req ->
            addRequest(req, null)
        }

        // The callback task receives the same snapshot, but it is dispatched before the registered
        // strategies add their requests.
        TaskDispatcher.dispatch(
            CardInsertCallbackTask(feedCardInsertData, insertResults, cardInsertResultSource, this),
            true,
        )

        // Run all registered strategies in order; each returns a list of CardTypeRequest to queue.
        val latestInsertResults = cardInsertResultSource?.insertResults
        val strategies = CardInsertListenerRegistry.listeners
        // Because addRequest drops a card type already in the batch, the earliest request for a
        // type wins. That includes the effect and e-commerce requests added above.
        for (element in strategies) {
            // Setting enabled means the base frequency check applies to this strategy's requests
            // whenever its getStatus() is 0.
            element.enabled = true
            val list = element.buildRequests(element, feedCardInsertData, latestInsertResults)
            // A null list from a strategy adds nothing.
            list?.forEach { request ->
                addRequest(request, element)
            }
        }

        // feedVersion is volatile and rises in processCardInsertResult. Reading it once gives both
        // reports below the same version.
        val currentVersion = feedVersion
        // Each receiver gets its own ArrayList copy of the queued requests, not the live
        // cardTypeRequests list.
        pluggableSpi(IFeedEcCardService::class.java)?.onRequestsCollected(currentVersion, ArrayList<CardTypeRequest>().apply { addAll(cardTypeRequests) })

        (pluggableSpi(IPoiService::class.java) as ILSFeedCardService?)?.requestInsertCardTrack(
            ArrayList<CardTypeRequest>().apply { addAll(cardTypeRequests) },
            currentVersion,
        )
    }
}
