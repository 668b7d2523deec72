/*
 * Page strategy for the push dialog scene. The no-argument constructor sets its boolean switch to
 * false.
 */
package app.ui;

import unnamed.StrategyScene;

public final class PushDialogStrategy extends PageStrategy {
    public PushDialogStrategy() {
        this(false);
    }

    public PushDialogStrategy(boolean z) {
        super(StrategyScene.STRATEGY_SCENE_PUSH_DIALOG, z);
    }
}
