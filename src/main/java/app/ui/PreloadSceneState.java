/*
 * Holds one preload scene and its config. The ready flag is volatile, so writes to it are visible
 * across threads. It also keeps a task list and insertion-ordered sets of loaded and failed keys,
 * which ignore duplicate keys.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadSceneConfig;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PreloadSceneState {

    public volatile PreloadScene4 scene;
    public volatile PreloadSceneConfig config;
    public volatile boolean ready;

    public final List<PreloadTask11> tasks = new ArrayList<>();
    public final Set<String> loadedKeys = new LinkedHashSet<>();
    public final Set<String> failedKeys = new LinkedHashSet<>();

}
