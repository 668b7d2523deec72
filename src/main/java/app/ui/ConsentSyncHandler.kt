/*
 * Turns consent status requests into ConsentRecordUpdate entries and hands them to ConsentClient,
 * either waiting for the upload result or updating and reporting success at once. Queries read the
 * status from ConsentClient and wrap its code in a result model.
 */
package app.ui

/**
 * Converts consent status requests into consent records and syncs them.
 */
object ConsentSyncHandler : PnsConsentService {
    override fun submitConsentStatus(params: SetConsentStatusParams, callback: ConsentResultCallback) {

        val enterFrom = params.enterFrom ?: ""
        val sets = params.params.mapNotNull {
            // An entry whose numeric status matches no ConsentStatus value's i is dropped here,
            // which the size check below turns into a failure.
            val status = ConsentStatus.values().find { status -> status.i == it.status.toInt() } ?: return@mapNotNull null
            ConsentRecordUpdate(
                consentKey = it.consentKey,
                status = status,
                flow = it.flow ?: "",
                collectionPointID = it.collectionPointID ?: "",
                forceSync = if (it.forceSync == true) {
                    ConsentSyncPolicy.FORCE
                } else {
                    null
                },
                extra = it.extra
            )
        }

        // Any dropped entry makes the sizes differ; for example, three params with one unknown
        // status give two sets, and nothing is applied.
        if (sets.size != params.params.size) {
            callback.onFailure("invalid consent status")
            return
        }
        // Only in this branch does the callback depend on the upload outcome; the other branch
        // reports success without waiting.
        if (params.syncLocalSuccessOnly == true) {
            ConsentClient.uploadThenUpdateStatus(ConsentResultAdapter(callback), enterFrom, sets)
        } else {
            ConsentClient.updateStatus(null, enterFrom, sets)
            callback.onSuccess()
        }
    }

    override fun queryConsentStatus(key: String?, param: Map<String, String>?): ConsentStatusResult {
        val res = ConsentClient.getConsentStatus(key, param)
        return ModelFactory.create(ConsentStatusResult::class.java, null).apply {
            this.consentStatus = res.i
        }
    }
}
