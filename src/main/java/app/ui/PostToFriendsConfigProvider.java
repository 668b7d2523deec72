/*
 * Reads a post-to-friends config from the primary experiment settings under the
 * exit_camera_guide_opt key and reports its refactorOption flag.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.experiment.PostToFriendsConfig;

public final class PostToFriendsConfigProvider {
    public static final PostToFriendsConfig defaultConfig;

    static {
        PostToFriendsConfig postToFriendsConfig;
        postToFriendsConfig = new PostToFriendsConfig(false, false);
        defaultConfig = postToFriendsConfig;
    }

    public static boolean isExitCameraGuideOptEnabled() {
        PostToFriendsConfig postToFriendsConfig =
            (PostToFriendsConfig) ExperimentSettings.getPrimaryProvider().getValue(PostToFriendsConfig.class,
            defaultConfig,
            "exit_camera_guide_opt",
            true);
        // A null lookup falls back to the static default, so the field read below never sees null.
        if (postToFriendsConfig == null) {
            postToFriendsConfig = defaultConfig;
        }
        return postToFriendsConfig.refactorOption;
    }
}
