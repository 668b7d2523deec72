/*
 * Returns a BasePlayer4 to an unprepared state: removes its view through the surface controller,
 * clears ready, phase and playing state, and, when a feature flag allows, remaps the media
 * source's start position through its mapper.
 */
package app.ui;

public final class PlayerReset {
    public static void reset(boolean clearSurface, BasePlayer4 player) {
        // isReleased is true only while removeView runs and is false again afterwards.
        player.isReleased = true;
        SurfaceController controller = player.surfaceController;
        if (controller != null) {
            controller.removeView(clearSurface);
        }
        player.isReleased = false;
        player.setIsReady(false);
        player.playPhase = 0;
        player.isPlaying = false;
        if (PlayerLog.enabled) {
            PlayerLog.debug("SimplifyPlayerImpl", "resetPlayer()");
        }
        MediaSource8 source = player.mediaSource;
        if (source != null && FeatureFlags122.resetCleanupEnabled.getValue()) {
            // Re-map the stored position through the source's mapper, if one is set
            if (source.positionMappingEnabled) {
                ValueMapper<Long, Long> mapper = source.positionMapper;
                if (mapper != null) {
                    // The mapper is applied to the current start position, so each reset can
                    // change it again.
                    source.startPosition = mapper.apply(source.startPosition);
                }
            }
        }
    }
}
