/*
 * Prefetches the given user ids under one key through the repository, with begin and end trace
 * markers around the call.
 */
package app.ui

class FetchMissedUserListSuspend(
  private val repository: UserRepositoryImpl,
  private val userIds: List<String>,
  private val key: String,
) {
  suspend fun execute() {
    TraceLogger.begin("IMUserRepo@4319.fetchMissedUserList\$1")

    repository.prefetchUsers(key, userIds)

    TraceLogger.end("IMUserRepo@4319.fetchMissedUserList\$1")
    return
  }
}
