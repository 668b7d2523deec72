/*
 * Checks contact-book sync with the CONTACT_BOOK_SYNCING experiment value and returns the current
 * status with uploaded set to that result, at the UPLOAD step.
 */
package app.ui

class ContactSyncStateProcessor : AuthProcessorBase() {
    override suspend fun process(config: RelationAuthContext): RelationAuthResponse {
        val checkSync = ContactQueryManager.instance.contactBookSyncApi().check(ExperimentKey.CONTACT_BOOK_SYNCING.getValue())
        return RelationAuthResponse(
            config.curRes.status.copy(uploaded = checkSync),
            AuthActionType.UPLOAD
        )
    }
}
