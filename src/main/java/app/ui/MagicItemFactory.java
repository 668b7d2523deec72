/*
 * Scene launcher that pairs a new TransitionDefaultScene with a new BottomItem model keyed
 * "bottom_item_root_magic" for the given session.
 */
package app.ui;

import kotlin.Unit;

public final class MagicItemFactory extends BaseSceneLauncher {
    @Override
    public final BasePanelScene<BottomItem, Unit> createScene() {
        var scene = new TransitionDefaultScene();
        return scene;
    }

    @Override
    public final EditorPanel createModel(EditorContext2 session) {
        var item = new BottomItem(null, session, "bottom_item_root_magic", false);
        return item;
    }
}
