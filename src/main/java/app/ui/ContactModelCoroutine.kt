/*
 * Emits a single-element list through the emitter: 1 if the contact data source has permission for
 * the repository, 0 if not. If sync is enabled and contact permission is granted, it first runs
 * the contact-book syncing status check.
 */
package app.ui

import java.util.Collections

suspend fun contactModelCoroutine(
    contactRepository: ContactRepository3,
    emitter: ResultEmitter<List<Int>>
) {
    SystemTrace.beginSection("SocialFriendsHelper@b1e6.getContactModel$1$1")
    try {
        val dataSource = AuthServiceProxy.instance.getContactDataSource()
        val hasPermission = dataSource.hasPermission(contactRepository)
        if (LanguageHelper.isSyncEnabled() && AuthServiceProxy.instance.getPermission(ContactSource.CONTACT).isGranted()) {
            AuthServiceProxy.instance.getStatusChecker()
                .check(ExperimentKey.CONTACT_BOOK_SYNCING.value)
        }
        if (hasPermission) {
            emitter.onNext(Collections.singletonList(1))
        } else {
            emitter.onNext(Collections.singletonList(0))
        }
    } catch (e: Exception) {
        emitter.onError(e)
    } finally {
        // Runs whether or not an error was reported, so the emitter completes even after onError.
        emitter.onComplete()
    }
    SystemTrace.endSection("SocialFriendsHelper@b1e6.getContactModel$1$1")
}
