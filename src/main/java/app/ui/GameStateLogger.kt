package app.ui

/**
 * State listener: logs state changes, downloads the game material when the required resource
 * is not cached (and the current role is not [InteractRole.AUDIENCE]), downloads the background
 * when the optional resource changes, forwards the change to the external listener, and stops
 * the engine when the phase returns to [GamePhase.NONE].
 */
internal val gameStateLogger =
    StateChangeListener { previous, next, cause ->
        log("stateChange: $previous -> $next, cause: $cause")
        val engine = KmpLetsDanceService
        val currentRole = InteractRoleResolver.resolve()
        log("currentRole=$currentRole")

        // The audience role never requests the game material.
        if (currentRole != InteractRole.AUDIENCE) {
            val nextResourceId = next.requiredGameResource?.resourceId
            // The test is against the cache, not the previous resource. Any state change while the
            // resource is uncached requests the download again.
            if (nextResourceId != null &&
                !KmpLetsDanceService.useDanceResourceCache().isCached(nextResourceId)
            ) {
                log("required gameResourceId changed from ${previous.requiredGameResource?.resourceId} to ${next.requiredGameResource?.resourceId}, re-downloading resources")
                engine.startDownload(listOf(GameEffectType.GAME_MATERIAL))
            }
        }

        // Only a change to a non-null value downloads; clearing the resource requests nothing.
        if (previous.optionalGameResource != next.optionalGameResource && next.optionalGameResource != null) {
            log("optional gameResourceId changed from ${previous.optionalGameResource} to ${next.optionalGameResource}, re-downloading resources")
            engine.startDownload(listOf(GameEffectType.GAME_BG_LOTTIE))
        }

        // The external listener sees the change before the engine is stopped.
        KmpLetsDanceService.notifyExternalListener(previous, next, cause)

        // Stops only on entering NONE; further changes while already in NONE do not stop again.
        if (previous.phase != GamePhase.NONE && next.phase == GamePhase.NONE) {
            engine.stop()
        }
    }
