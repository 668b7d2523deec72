/*
 * Suspends while FanGroupRepository fetches its fan group list; this class holds no state.
 */
package app.ui

class FanGroupRefresh() {
    suspend fun execute(): Unit {
        FanGroupRepository.fetchFanGroupList()
    }
}
