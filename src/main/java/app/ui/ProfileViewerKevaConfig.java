/*
 * Static table that maps two repository names to entries. Each entry wraps a map from a logical
 * key to a key template, which is that same key followed by an underscore and a {%uid}
 * placeholder.
 */
package app.ui;

import java.util.HashMap;

public final class ProfileViewerKevaConfig {

    public static final HashMap<String, CacheEntry7> PROFILE_KEVA_CONFIG;

    static {
        HashMap<String, CacheEntry7> config = new HashMap<>();

        HashMap<String, String> profileViewerKevaMap = new HashMap<>();
        profileViewerKevaMap.put(
                "profile_entrance_tips_has_show",
                "profile_entrance_tips_has_show_{%uid}"
        );

        config.put(
                "keva_repo_profile_viewer",
                new CacheEntry7(profileViewerKevaMap)
        );

        HashMap<String, String> viewerKevaMap = new HashMap<>();
        viewerKevaMap.put(
                "profile_viewer_dialog_has_show",
                "profile_viewer_dialog_has_show_{%uid}"
        );

        config.put("profile_viewer_dialog_keva_repo_name", new CacheEntry7(viewerKevaMap));

        PROFILE_KEVA_CONFIG = config;
    }

    /**
     * A second table, created empty and not filled anywhere in this class.
     */
    public static final HashMap<String, CacheEntry7> secondaryConfig = new HashMap<>();
}
