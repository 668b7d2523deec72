/*
 * Removes the users that the repository reports as expired for a cutoff time from the user store,
 * the biz-info store and the repository. It then reports how many were removed against how many
 * users remain.
 */
package app.ui

class RemoveExpiredContactsTask(
    private val cutoffTime: Long
) {
    suspend fun run() {
        TraceSection.begin("IMContactManager@fb8a.removeAllExpired\$1")
        
        val repository = ContactRepository.instance
        val expiredUsers = repository.getExpiredUsers(cutoffTime)
        val isEmpty = expiredUsers.isEmpty()
        
        var finalList: List<*>? = null
        if (!isEmpty) {
            finalList = expiredUsers
        }
        
        // With no expired users, nothing is deleted and 0 is reported along with the current user
        // count.
        if (finalList == null) {
            val size = repository.countUsers()
            ContactsAnalyticsReporter.reportRemoved(0, size)
        } else {
            (SharePermissionStoreProvider.get() as SharePermissionStoreImpl).deleteUsers(finalList)
            (BizInfoStoreProvider.get() as BizInfoStoreImpl).deleteByUsers(finalList)
            
            // The store deletions come before removeExpired, and the remaining count is taken only
            // after all three steps.
            repository.removeExpired(cutoffTime)
            
            val expiredSize = finalList.size
            val totalValidSize = repository.countUsers()
            ContactsAnalyticsReporter.reportRemoved(expiredSize, totalValidSize)
        }
        
        TraceSection.end("IMContactManager@fb8a.removeAllExpired\$1")
    }
}
