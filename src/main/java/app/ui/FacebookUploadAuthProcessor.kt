/*
 * Asks the friend source, on the IO dispatcher, whether friend permission is held for the params
 * title. It reports the outcome with the Facebook source and returns the current status with
 * uploaded set to that outcome, at the UPLOAD step.
 */
package app.ui

class FacebookUploadAuthProcessor : AuthProcessorBase() {
    override suspend fun process(config: RelationAuthContext): RelationAuthResponse {
        // The block's last expression is the permission result, which becomes granted.
        val granted = CoroutineLauncher6.runOn(CoroutineDispatchers.getIoDispatcher()) {
            TraceLogger.begin("FBUploadAuthProcessor@1d4e.process\$res\$1")
            val result = ContactQueryManager.instance.friendSource().hasFriendPermission(UploadSourceMapper.toUploadParams(config.config.params.title))
            TraceLogger.end("FBUploadAuthProcessor@1d4e.process\$res\$1")
            result
        }
        return if (granted) {
            report(config, true)
            RelationAuthResponse(
                config.curRes.status.copy(uploaded = true),
                AuthActionType.UPLOAD
            )
        } else {
            report(config, false)
            RelationAuthResponse(
                config.curRes.status.copy(uploaded = false),
                AuthActionType.UPLOAD
            )
        }
    }

    companion object {
        /**
         * Each call builds a fresh SyncReporter and reports once, so every branch reports exactly
         * one outcome.
         */
        @JvmStatic
        fun report(config: RelationAuthContext, upload: Boolean) {
            val params = config.config.params
            SyncReporter(params.title, params.subtitle, ContactSource.FACEBOOK.getStr(), upload).report(null)
        }
    }
}
