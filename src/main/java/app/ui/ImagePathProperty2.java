/*
 * Singleton property reference for ViewState.imagePath; get casts its argument to ViewState and
 * returns the String field, which may be null.
 */
package app.ui;

public final class ImagePathProperty2 extends PropertyReference {
    public static final ImagePathProperty2 INSTANCE = new ImagePathProperty2();

    @Override
    public final Object get(Object obj) {
        return ((ViewState) obj).imagePath;
    }

    public ImagePathProperty2() {
        super(ViewState.class, "imagePath", "getImagePath()Ljava/lang/String;", 0);
    }
}
