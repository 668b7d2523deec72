/*
 * Asks the boxed user list view to load more users when the friend count is below 15, so 14
 * triggers it and 15 does not.
 */
package app.ui

suspend fun requestMAF(
  value:ValueBox<UserListView>
) {
  TraceLogger.begin("RecUserRequestLegoTask@3341.requestMAF$2")
  val imUserService = ServiceLocator.getIMService(false).imUserService
  // Too few friends: load more recommended users
  if (imUserService.getFriendCount() < 15) {
      value.element.loadMoreUsers()
  }
  TraceLogger.end("RecUserRequestLegoTask@3341.requestMAF$2")
}
