/*
 * Singleton property reference that returns the photoMediaRefresh field of a MenuWindowState. Any
 * other receiver type makes get throw ClassCastException.
 */
package app.ui;

public final class PhotoMediaRefreshProperty extends PropertyReference {
    public static final PhotoMediaRefreshProperty INSTANCE = new PhotoMediaRefreshProperty();

    @Override
    public final Object get(Object obj) {
        return ((MenuWindowState)obj).photoMediaRefresh;
    }

    public PhotoMediaRefreshProperty() {
        super(MenuWindowState.class, "photoMediaRefresh", "getPhotoMediaRefresh()Lcom/ss/android/ugc/aweme/tako/multipletemplate/gallery/MediaRefreshData;", 0);
    }
}
