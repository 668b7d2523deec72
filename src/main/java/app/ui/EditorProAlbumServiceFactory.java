/*
 * Stateless shared factory whose create builds a new EditorProAlbumService on every call.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.album.EditorProAlbumService;

public final class EditorProAlbumServiceFactory<T> implements ServiceFactory {
    public static final EditorProAlbumServiceFactory INSTANCE = new EditorProAlbumServiceFactory<>();

    @Override
    public final Object create() {
        return new EditorProAlbumService();
    }
}
