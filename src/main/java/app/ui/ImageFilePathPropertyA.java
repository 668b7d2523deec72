/*
 * Singleton accessor for ImageFileState.imageFilePath built on MutablePropertyAccessor. get and
 * set cast the receiver to ImageFileState and read or assign the public field directly, with the
 * value cast to String.
 */
package app.ui;

public final class ImageFilePathPropertyA extends MutablePropertyAccessor {
    public static final ImageFilePathPropertyA INSTANCE = new ImageFilePathPropertyA();

    public ImageFilePathPropertyA() {
        // ImageFileState.imageFilePath:java.lang.String
        super(ImageFileState.class, "imageFilePath", "getImageFilePath()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ImageFileState) obj).imageFilePath;
    }

    /**
     * A non-String val throws ClassCastException; null is assigned as is.
     */
    @Override
    public void set(Object obj, Object val) {
        ((ImageFileState) obj).imageFilePath = (String) val;
    }
}
