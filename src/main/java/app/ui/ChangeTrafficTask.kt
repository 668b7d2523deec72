/*
 * Reports a degrade level to the room API with the owner id, then sets the shared enabled flag
 * from the result when the level is NONE.
 */
package app.ui

import alrelin.api.epiphron.UploadFeatureRequest

class ChangeTrafficTask(private val level: DegradeLevel, private val state: PreloadConfigState) {
    suspend fun changeTraffic() {
        TraceLogger.begin("IMDowngradeTask@1c19.changeTraffic\$1")
        val request = UploadFeatureRequest().apply {
            bizParams["anchor_stable_mode_v2"] = level.levelValue.toString()
        }.also {
            // Zero marks an unknown owner; it is resolved once from the data channel and cached,
            // staying 0 without a channel.
            if (state.ownerUserId == 0L) {
                state.ownerUserId = state.dataChannel?.ownerUserIdOf() ?: 0L
            }
            it.baseInfo["owner_user_id"] = state.ownerUserId.toString()
        }
        kotlin.runCatching {
            Logger.info("IMDowngradeTask", "changeTraffic, level: $level, request: $request")
            ApiHolder.instance().roomApi().upload(request)
        }.onSuccess { response ->
            Logger.info("IMDowngradeTask", "changeTraffic success, level: $level, request: $request")
            // Only NONE changes the flag: success clears it, failure keeps it true; other levels
            // leave it untouched.
            if (level == DegradeLevel.NONE) {
                state.enabled = false
            }
        }.onFailure { e ->
            Logger.error("IMDowngradeTask", "changeTraffic fail, level: $level, request: $request", e)
            if (level == DegradeLevel.NONE) {
                state.enabled = true
            }
        }
        TraceLogger.end("IMDowngradeTask@1c19.changeTraffic\$1")
    }
}
