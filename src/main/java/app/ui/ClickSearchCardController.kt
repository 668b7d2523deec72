/*
 * Per-card click search controller: bindData stores the card's position, video and query, and
 * search checks the card type and intent before starting the view model's search. insertWords
 * inserts a result item only when an arriving state matches the srcId and card index that search
 * recorded. lastSrcId and lastCardIndex link these two methods, so search must run before its
 * result reaches insertWords. resolveIntent picks which intent a card type gets, and onEnterDetail
 * pushes the opened card's position to the view model.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.EcClickSearchResponse
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.EcClickSearchWord
import com.ss.android.ugc.aweme.search.ecommerce.IEcomGeneralSearchService
import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel

abstract class ClickSearchCardController(
    cardType: ClickSearchCardType,
    bindingViewModel: ClickSearchViewModel
) {
    companion object {
        const val ZERO_INDEX = 0
    }

    var aweme: Aweme? = null
    /**
     * -1 means unset, and onEnterDetail falls back to this value when it is given -1.
     */
    var cardIndex = -1
    /**
     * Set together with lastSrcId by search and cleared by insertWords on any search result for
     * this card type, so one search inserts at most once.
     */
    var lastCardIndex: Int? = null
    var cardType = cardType
    var lastSrcId: String? = null
    var query = ""

    abstract val viewModel: ClickSearchViewModel

    /**
     * Partial update: a position of -1, a null aweme and an empty query each leave the stored
     * value unchanged.
     */
    fun bindData(cardPosition: Int, aweme: Aweme?, query: String) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append(cardType.name).append(" bindData query ").append(query).append(" cardPosition ").append(cardPosition))
        if (query.isNotEmpty()) {
            this.query = query
        }
        if (cardPosition != -1) {
            this.cardIndex = cardPosition
        }
        if (aweme != null) {
            this.aweme = aweme
        }
    }

    /**
     * Called by resolveIntent for a search product card that gets the general intent while aweme
     * binding is enabled; does nothing unless overridden.
     */
    open fun onAwemeBound(aweme: Aweme?) = Unit

    /**
     * Drops states for other card types or for disabled click search, and clears the words
     * whenever a word list arrives. Inserting also needs srcId and cardIndex to equal the values
     * recorded by search. Example: after a search with srcId "a" and index 3, a state "a"/3
     * inserts at insertIndex, while "a"/4 only clears the words.
     */
    fun insertWords(card: ClickSearchState) {
        if (!isCardMatch(card)) return
        if (card.searchValue != null) {
            val model = viewModel
            val shouldInsert = { card.srcId == lastSrcId && card.cardIndex == lastCardIndex }
            val response = card.searchValue?.data as EcClickSearchResponse?
            val wordsList: List<EcClickSearchWord>? = response?.wordsList
            if (wordsList != null) {
                model.clearWords()
                val qrecVirtualEnable = (card.searchValue?.data as EcClickSearchResponse?)?.qrecVirtualEnable
                val isQrecVirtual = qrecVirtualEnable == "1"
                if (shouldInsert()) {
                    StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("inserted ").append(wordsList))
                    val insertIdx = model.insertIndex
                    if (insertIdx != null) {
                        val pos = insertIdx.toInt()
                        // An insert index of -1 skips both tracking and insertion.
                        if (pos != -1) {
                            val insertItem = SearchServiceLocator.getService().buildInsertItem(card)
                            val service: IEcomGeneralSearchService = SearchServiceLocator.getService()
                            val resultCardType = card.cardType ?: ClickSearchCardType.PRODUCT_IN_PRODUCT_CARD
                            val resultSrcId = card.srcId
                            service.trackResult(resultCardType, resultSrcId ?: "", "insert", StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("position ").append(pos)), true)
                            model.markInserted(insertItem, pos)
                        }
                    }
                }
            }
            // Cleared whether or not the state matched, so a repeated state can't insert again
            // until search runs again.
            lastSrcId = null
            lastCardIndex = null
        }
    }

    /**
     * onDetailOpen always runs; the fetch state and the dispatcher and controller indexes update
     * only when click search is enabled for this card type.
     */
    fun onEnterDetail(cardPosition: Int) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append(cardType.name).append(" onEnterDetail cardPosition ").append(cardPosition).append(' '))
        viewModel.onDetailOpen()
        if (viewModel.isClickSearchEnabled(cardType)) {
            val model = viewModel
            val position = if (cardPosition != -1) cardPosition else cardIndex
            model.cardStateLiveData()
                .setValue(ClickSearchFetchState(position, ClickSearchEnterAction.ENTER_DETAIL))
            model.clickSearchDispatcher.updateCardIndex(position)
            model.clickSearchController?.updateCardIndex(position)
        }
    }

    /**
     * Guards run in order. A disabled card type, a null intent and the ECOM isRsInNextLine case
     * are reported via trackResult; the other blocks return silently.
     */
    fun search(
        query: String,
        srcId: String,
        cardIndex: Int,
        params: Map<String, Any?>,
        source: ClickSearchIntent?,
        callback: ClickSearchExtra?
    ) {
        if (!viewModel.isClickSearchEnabled(cardType)) {
            val service = SearchServiceLocator.getService()
            service.trackResult(cardType, srcId, "fail", "exp disable", source == ClickSearchIntent.ECOM)
            return
        }
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("keyword ").append(query).append(", srcId ").append(srcId).append(", cardIndex ").append(cardIndex).append(", exe ").append(source))
        if (source == null) {
            val service = SearchServiceLocator.getService()
            service.trackResult(cardType, srcId, "fail", "query/src no ecom intent", null)
            return
        }
        when (source) {
            ClickSearchIntent.GENERAL -> {
                if (viewModel.generalSearchBlocked) return
                if (viewModel.generalSearchDisabled) return
            }
            ClickSearchIntent.ECOM_RECOMMEND_PRODUCTS -> Unit
            ClickSearchIntent.ECOM -> {
                if (viewModel.isRsInNextLine) {
                    val service = SearchServiceLocator.getService()
                    service.trackResult(cardType, srcId, "fail", "isRSInNextLine, break", true)
                    return
                }
                if (viewModel.generalSearchDisabled) return
            }
        }
        // Recorded before startSearch so that insertWords can recognise the response to this call.
        lastSrcId = srcId
        lastCardIndex = cardIndex
        viewModel.startSearch(cardType, query, srcId, cardIndex, params, source, callback)
    }

    fun isCardMatch(card: ClickSearchState): Boolean {
        return card.cardType == cardType && viewModel.isClickSearchEnabled(cardType)
    }

    /**
     * Maps the given card type, not the controller's own, to an intent or to null. Any ECOM result
     * becomes null when ecomClickSearchEnabled is false. Example: PRODUCT_IN_MIX_CARD with
     * e-commerce enabled but no e-commerce recommendation yields null.
     */
    fun resolveIntent(cardType: ClickSearchCardType, aweme: Aweme?): ClickSearchIntent? {
        val isEcomEnabled = SearchServiceLocator.getService().isEcomEnabled(cardType)
        val hasEcomRecommend: (Aweme?) -> Boolean = { SearchPlugin.hasEcomRecommend(it) }
        val hasProductRecommend: (Aweme?) -> Boolean = { SearchPlugin.hasProductRecommend(it) }
        return when (cardType) {
            // The condition parses as (live counterpart ecom-enabled && ecom recommendation) ||
            // live flag off, and either side gives null.
            ClickSearchCardType.VIDEO_FEED,
            ClickSearchCardType.VIDEO_IN_MIX_FEED -> {
                val liveCardType = when (cardType) {
                    ClickSearchCardType.VIDEO_FEED -> ClickSearchCardType.LIVE_FEED
                    ClickSearchCardType.VIDEO_IN_MIX_FEED -> ClickSearchCardType.LIVE_IN_MIX_FEED
                    else -> ClickSearchCardType.GENERAL_REFACTOR
                }
                // 对应直播卡已走电商意图，或直播开关关闭时不出通用意图
                if (SearchServiceLocator.getService().isEcomEnabled(liveCardType) && hasEcomRecommend(aweme) || !LiveFeatureFlag.isEnabled()) null
                else ClickSearchIntent.GENERAL
            }
            ClickSearchCardType.PRODUCT_IN_LIVE_CARD,
            ClickSearchCardType.PRODUCT_IN_PRODUCT_CARD,
            ClickSearchCardType.PRODUCT_IN_COMMERCE_CARD -> if (isEcomEnabled) ClickSearchIntent.ECOM else null
            ClickSearchCardType.PRODUCT_IN_MIX_CARD,
            ClickSearchCardType.STORE_MIX_CARD -> if (isEcomEnabled && hasEcomRecommend(aweme)) ClickSearchIntent.ECOM else null
            ClickSearchCardType.SEARCH_PRODUCT_CARD -> when {
                // Otherwise the result is general, and onAwemeBound is called first when binding
                // is enabled, so this branch has a side effect.
                isEcomEnabled && hasProductRecommend(aweme) -> ClickSearchIntent.ECOM
                else -> {
                    if (SearchServiceLocator.getService().isAwemeBindEnabled()) {
                        onAwemeBound(aweme)
                    }
                    ClickSearchIntent.GENERAL
                }
            }
            ClickSearchCardType.LIVE_FEED,
            ClickSearchCardType.LIVE_IN_MIX_FEED,
            ClickSearchCardType.LIVE_IN_LIVE_CARD,
            ClickSearchCardType.LIVE_IN_PRODUCT_CARD ->
               if (LiveFeatureFlag.isEnabled()) ClickSearchIntent.GENERAL else null
            ClickSearchCardType.GENERAL_REFACTOR -> ClickSearchIntent.GENERAL
        }.let { if (it == ClickSearchIntent.ECOM && !viewModel.ecomClickSearchEnabled) null else it }
    }
}
