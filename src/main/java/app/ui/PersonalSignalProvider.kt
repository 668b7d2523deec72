/*
 * Builds a JSON personal-signal payload for a video id, or returns null when recording is off. The
 * first request for an id gathers off-Tako watch history, search history, the Tako profile and
 * product lists, each trimmed to a configured count. Later requests for the same id carry only the
 * Tako profile. The id list held by signalManager is the shared state that decides first versus
 * repeat.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.tako.personalization.ProductProfile
import com.ss.android.ugc.aweme.tako.personalization.SearchHistorySignal
import com.ss.android.ugc.aweme.tako.personalization.SearchProfile
import com.ss.android.ugc.aweme.tako.personalization.TakoPersonalSignal
import com.ss.android.ugc.aweme.tako.personalization.UserConsumption
import kotlin.jvm.functions.Function1

/**
 * 个性化信号提供者
 */
class PersonalSignalProvider(
    private val signalManager: TakoSignalManager
) : Function1<String, String?> {

    override fun invoke(currentAwemeId: String): String? {
        // 主开关：未开启时直接不返回信号
        if (!TakoSignalConfigHolder.isRecordEnabled()) return null

        // Checked before the add below, so only the first call for an id gets the full signal.
        val isFirstRequest = signalManager.awemeIdList.contains(currentAwemeId).not()
        signalManager.awemeIdList.add(currentAwemeId)

        val signal = if (isFirstRequest) {
            // 首次请求：返回全量信号
            // 站外消费过的视频，按配置数量截取
            val consumption = AwemeHistoryRepository.queryRecords(Int.MAX_VALUE)
                ?.filter { record ->
                    !TakoAwemeRegistry.instance.isTakoAweme(record.awemeId) && !record.awemeId.isNullOrEmpty()
                }
                ?.sortedWith(compareByDescending { it.watchTime })
                ?.let { sorted ->
                    val awemeCountOutTako = TakoSignalConfigHolder.config().awemeCountOutTako
                    // Keeps the awemeCountOutTako records with the highest watchTime; for example,
                    // 30 records with a limit of 10 leave the top 10.
                    if (sorted.size > awemeCountOutTako) sorted.subList(0, awemeCountOutTako) else sorted
                }
                ?.mapNotNull { signalManager.toConsumeSignal(it) }
                ?.takeIf { it.isNotEmpty() }
                ?.let { UserConsumption(it) }

            // 搜索历史，按配置数量截取
            val histories = pluggableSpi(ISearchService::class.java)
                ?.getSearchHistoryManager(null)
                ?.getHistories(0)
            val searchProfile = if (!histories.isNullOrEmpty()) {
                val searchHistoryCount = TakoSignalConfigHolder.config().searchHistoryCount
                // For example, 8 histories with a limit of 5 keep the first 5 in the order
                // getHistories returned them.
                val limited = if (histories.size > searchHistoryCount) {
                    histories.subList(0, searchHistoryCount)
                } else {
                    histories
                }
                val signals = ArrayList<SearchHistorySignal>()
                for (history in limited) {
                    // A null enterMethod is sent as an empty string.
                    signals.add(SearchHistorySignal(history.keyword, history.timestamp, history.enterMethod ?: ""))
                }
                SearchProfile(signals)
            } else {
                null
            }

            val takoProfile = signalManager.getTakoProfile(currentAwemeId)

            // 商品信号，去重后按配置数量截取
            var productProfile: ProductProfile? = null
            // Products are gathered only when both enableProduct and enableRecord are set in the
            // config.
            if (TakoSignalConfigHolder.config().enableProduct && TakoSignalConfigHolder.config().enableRecord) {
                val records = AwemeHistoryRepository.queryRecords(Int.MAX_VALUE)
                if (records != null) {
                    // These come from every record, Tako videos included, unlike the filtered
                    // consumption list above.
                    val products = records.flatMap { it.products }
                    val relatedProducts = records.flatMap { it.relatedProducts }
                    if (products.isNotEmpty() || relatedProducts.isNotEmpty()) {
                        // Duplicates are dropped before taking takoProductCount, keeping
                        // first-seen order; if only one list has entries, the other is sent empty.
                        productProfile = ProductProfile(
                            products.distinct().take(TakoSignalConfigHolder.config().takoProductCount),
                            relatedProducts.distinct().take(TakoSignalConfigHolder.config().takoProductCount)
                        )
                    }
                }
            }

            TakoPersonalSignal(consumption, searchProfile, takoProfile, productProfile)
        } else {
            // 非首次请求：只返回 profile
            TakoPersonalSignal(null, null, signalManager.getTakoProfile(currentAwemeId), null)
        }

        return GsonHelper.toJson(signal)
    }
}
