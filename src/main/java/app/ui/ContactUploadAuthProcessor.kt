/*
 * Decides whether contacts count as uploaded for the UPLOAD step, and reports each outcome once
 * through SyncReporter with the contact source. Upload permission for the params title is checked
 * first. When that permission is granted and either auto sync is off or contact permission is
 * missing, the result is true. Only when auto sync is on and contact permission is granted does
 * the contact-book sync check also decide the result.
 */
package app.ui

class ContactUploadAuthProcessor : AuthProcessorBase() {
    override suspend fun process(config: RelationAuthContext): RelationAuthResponse {
        val hasPermission = ContactQueryManager.instance.contactUploader().hasPermission(UploadSourceMapper.toUploadParams(config.config.params.title))
        // Without auto sync or contact permission the upload result alone counts
        if (hasPermission && (!LanguageHelper.isAutoSyncContacts() || !ContactQueryManager.instance.getPermission(ContactSource.CONTACT).isGranted())) {
            report(config, true)
            return RelationAuthResponse(
                config.curRes.status.copy(uploaded = true),
                AuthActionType.UPLOAD
            )
        }
        // This line is also reached when permission is false. The check is then skipped by
        // short-circuit and the result is false.
        val uploaded = hasPermission && ContactQueryManager.instance.contactBookSyncApi().check(ExperimentKey.CONTACT_BOOK_SYNCING.getValue())
        if (uploaded) {
            report(config, true)
            return RelationAuthResponse(
                config.curRes.status.copy(uploaded = true),
                AuthActionType.UPLOAD
            )
        }
        report(config, false)
        return RelationAuthResponse(
            config.curRes.status.copy(uploaded = false),
            AuthActionType.UPLOAD
        )
    }

    companion object {
        @JvmStatic
        fun report(config: RelationAuthContext, upload: Boolean) {
            val params = config.config.params
            SyncReporter(params.title, params.subtitle, ContactSource.CONTACT.getStr(), upload).report(null)
        }
    }
}
