/*
 * Fetches one page of aggregated inbox items and turns every outcome into an AsyncState instead of
 * throwing. The checks run in a fixed order: network availability, then both timestamps present,
 * then the API call, then the response status and item list. The first check that fails returns
 * its error at once.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxAggregateListResponse
import com.ss.android.ugc.aweme.notification.api.NotificationApi

/**
 * Fetches aggregated inbox items.
 */
class NotificationAggregateRepository : InboxAggregateListApi {

    /**
     * Fetches aggregated inbox items for the given time range.
     *
     * Exception strategy: Every exception is caught and converted to UnknownError.
     */
    override suspend fun fetchInboxAggregate(
        createTime: Long?,
        updateTime: Long?,
        types: String?
    ): AsyncState<InboxAggregateListResponse> {
        AppContextHolder.getApplicationContext()

        // Check network availability
        val isConnected = try {
            // If the connectivity check itself throws, the device is treated as offline, so the
            // caller gets NetworkUnavailableError rather than UnknownError.
            NetworkMonitor.isNetworkAvailable()
        } catch (e: Exception) {
            false
        }

        if (!isConnected) {
            return ErrorResult(NetworkUnavailableError())
        }

        // Validate required timestamp args
        if (createTime == null || updateTime == null) {
            // Because this check comes after the network check, an offline device reports
            // NetworkUnavailableError even when the timestamps are missing.
            return ErrorResult(UnknownError())
        }

        // Fetch from API
        val networkResult: InboxAggregateListResponse
        try {
            val api = NotificationApi.getApi()
            // A null types value is sent as an empty string, and every request asks for a fixed
            // page of 20 items.
            val safeTypes = types ?: ""
            val pageSize = 20

            networkResult = api.fetchInboxAggregateList(
                safeTypes,
                pageSize,
                createTime,
                updateTime
            )
        } catch (e: Exception) {
            return ErrorResult(UnknownError())
        }

        // Process response
        try {
            // Any nonzero status_code becomes UnknownError. A zero status with null or empty items
            // becomes EmptyResultError, which carries emptyDesc, or an empty message when
            // emptyDesc is null.
            if (networkResult.status_code != 0) {
                return ErrorResult(UnknownError())
            }

            val items = networkResult.items
            if (items.isNullOrEmpty()) {
                val emptyMsg = networkResult.emptyDesc ?: ""
                return ErrorResult(EmptyResultError(emptyMsg))
            }

            return Success4(networkResult)
        } catch (e: Exception) {
            return ErrorResult(UnknownError())
        }
    }
}
