/*
 * Interface constant, implicitly static final, set from getBooleanValue for
 * player_use_video_texture_renderer.
 */
package app.ui;

public interface PlayerUseVideoTextureRenderer {
    boolean playerUseVideoTextureRenderer =
            ExperimentManager.getInstance().getBooleanValue(31744, "player_use_video_texture_renderer", true, false);
}
