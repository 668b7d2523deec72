/*
 * Sends profile search requests and suspends until each gives its result: the searcher's own
 * result list, another user's result list, and search suggestions. Each call goes through
 * RetrofitFactory's builder for ApiConfig.BASE_URL, creates the ProfileSearchResultApi proxy and
 * passes its arguments in the order declared. Subscription and observation both run on the IO
 * scheduler, and awaitResult yields the value returned.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMix
import com.ss.android.ugc.profile.business.profile.search.result.data.ProfileSearchData
import com.ss.android.ugc.profile.business.profile.search.result.tab.ProfileSearchResultApi

internal object ProfileSearchRepository {
    /**
     * The source is sent as its value, followed by the keyword and paging fields.
     */
    suspend fun getSelfSearchResultList(
        source: ProfileSearchSource,
        keyword: String,
        offset: Long,
        count: Int,
        searchId: String,
        requestId: Int
    ): ProfileSearchData = awaitResult(
        RetrofitFactory.instance().createBuilder(ApiConfig.BASE_URL).build().retrofit
            .create(ProfileSearchResultApi::class.java).getSelfSearchResultList(
                source.value, keyword, offset, count, searchId, requestId
            ).subscribeOn(IoScheduler.scheduler())
            .observeOn(IoScheduler.scheduler())
    )

    /**
     * Matches the self query except that userId and secUserId are sent between the keyword and the
     * offset.
     */
    suspend fun getOtherSearchResultList(
        source: ProfileSearchSource,
        keyword: String,
        userId: String,
        secUserId: String,
        offset: Long,
        count: Int,
        searchId: String,
        requestId: Int
    ): ProfileSearchData = awaitResult(
        RetrofitFactory.instance().createBuilder(ApiConfig.BASE_URL).build().retrofit
            .create(ProfileSearchResultApi::class.java).getOtherSearchResultList(
                source.value, keyword, userId, secUserId, offset, count, searchId, requestId
            ).subscribeOn(IoScheduler.scheduler())
            .observeOn(IoScheduler.scheduler())
    )

    /**
     * Unlike the result lists, no source is sent, offset is an Int, and type may be null.
     */
    suspend fun getSearchSuggestList(
        keyword: String,
        offset: Int,
        count: Int,
        awemeId: String,
        creatorId: String,
        searchId: String,
        type: Int?
    ): SearchMix = awaitResult(
        RetrofitFactory.instance().createBuilder(ApiConfig.BASE_URL).build().retrofit
            .create(ProfileSearchResultApi::class.java).getSearchSuggestList(
                keyword, offset, count, awemeId, creatorId, searchId, type
            ).subscribeOn(IoScheduler.scheduler())
            .observeOn(IoScheduler.scheduler())
    )
}
