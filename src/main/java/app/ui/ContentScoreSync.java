/*
 * Feature-change listener for the single key "content_score". Its runSync launches
 * TryUpdateScoreCallback on OfflineModeManager.scope and returns without waiting.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class ContentScoreSync implements FeatureChangeListener {
    @Override
    public final void runSync() {
        CoroutineLauncher4.launch(OfflineModeManager.scope, null, null, new TryUpdateScoreCallback(null), 3);
    }

    @Override
    public final List<String> getKeys() {
        return Collections.singletonList("content_score");
    }
}
