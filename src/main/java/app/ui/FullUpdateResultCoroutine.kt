/*
 * Fetches a full update by asking userDataSource for one page built from PagingParams(0), capped
 * at the configured limit.
 */
package app.ui

class FullUpdateResultCoroutine(
    val userDataSource: UserDataSource,
    val limit: Int
) {

    suspend fun fetchFullUpdate(taskStats: TaskStats): LocalListResult =
        userDataSource.loadPage(
            PagingParams(0),
            taskStats,
            limit
        )
}
