/*
 * Singleton property reference that returns the photoMediaRefresh field of a ChooseMediaState2.
 * The constructor records that owner class, the name and the getter signature.
 */
package app.ui;

public final class PhotoMediaRefreshPropertyB extends PropertyReference {
    public static final PhotoMediaRefreshPropertyB INSTANCE = new PhotoMediaRefreshPropertyB();

    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState2)obj).photoMediaRefresh;
    }

    public PhotoMediaRefreshPropertyB() {
        super(ChooseMediaState2.class, "photoMediaRefresh", "getPhotoMediaRefresh()Lcom/ss/android/ugc/aweme/tako/multipletemplate/gallery/MediaRefreshData;", 0);
    }
}
