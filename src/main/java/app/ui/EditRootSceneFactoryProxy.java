/*
 * Singleton edit root scene factory that hands each request to one of two factories, picked once
 * by the account service check.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.rootscene.IEditRootSceneFactory;

public final class EditRootSceneFactoryProxy implements IEditRootSceneFactory {
    public static final EditRootSceneFactoryProxy INSTANCE = new EditRootSceneFactoryProxy();

    /**
     * Evaluated once when INSTANCE is created, so later changes to isAllowed() do not switch the
     * delegate.
     */
    public final IEditRootSceneFactory delegate = ServiceLocator30.getInstance().getAccountService().isAllowed()
            ? new AccountEditRootSceneFactory()
            : new DefaultEditRootSceneFactory();

    @Override
    public final BaseEditFragment createEditRootScene(DiContainer container) {
        return delegate.createEditRootScene(container);
    }
}
