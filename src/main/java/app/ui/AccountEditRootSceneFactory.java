/*
 * Edit root scene factory that builds a new EditController from the given container on every call.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.rootscene.IEditRootSceneFactory;

public final class AccountEditRootSceneFactory implements IEditRootSceneFactory {
    @Override
    public final BaseEditFragment createEditRootScene(DiContainer container) {
        return new EditController(container);
    }
}
