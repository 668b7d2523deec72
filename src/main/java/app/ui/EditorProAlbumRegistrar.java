/*
 * Calling register installs EditorProAlbumServiceFactory with ServiceLocator25 as the factory for
 * IAlbumService.
 */
package app.ui;

import com.ss.ugc.android.editor.components.base.api.IAlbumService;

public final class EditorProAlbumRegistrar implements AlbumServiceRegistrar {
    @Override
    public void register() {
        ServiceLocator25.registerFactory(IAlbumService.class, EditorProAlbumServiceFactory.INSTANCE);
    }
}
