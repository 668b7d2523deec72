/*
 * Immutable holder for one AICreationScene reference, set once in the constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.AICreationScene;

public final class CreationSceneHolder {
    public final AICreationScene scene;

    public CreationSceneHolder(AICreationScene aICreationScene) {
        this.scene = aICreationScene;
    }
}
