/*
 * Singleton property reference over GuestSharedBg.imageFilePath that reads and writes the field
 * directly, casting the receiver and the value.
 */
package app.ui;

public final class ImageFilePathAccessor extends MutablePropertyReference1Impl {
    public static final ImageFilePathAccessor INSTANCE = new ImageFilePathAccessor();

    public ImageFilePathAccessor() {
        // The arguments give the owner class, the property name and the getter's JVM signature,
        // which returns String.
        super(GuestSharedBg.class, "imageFilePath", "getImageFilePath()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((GuestSharedBg) receiver).imageFilePath;
    }

    @Override
    public void set(Object receiver, Object value) {
        ((GuestSharedBg) receiver).imageFilePath = (String) value;
    }
}
