/*
 * Edit root scene factory that builds a new CoverWorkspace from the given container on every call.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.rootscene.IEditRootSceneFactory;

public final class DefaultEditRootSceneFactory implements IEditRootSceneFactory {
    public DefaultEditRootSceneFactory() {
    }

    @Override
    public final BaseEditFragment createEditRootScene(DiContainer container) {
        return new CoverWorkspace(container);
    }
}
