/*
 * Item whose type, string value and VideoCallback are fixed at construction, with a title assigned
 * afterwards; getType returns the stored type.
 */
package app.ui;

public final class PhotoEntity extends PhotoItemBase {

    public final PhotoType type;
    public final String value;
    public final VideoCallback callback;
    public String title;

    public PhotoEntity(PhotoType type, String value, VideoCallback callback) {
        this.type = type;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public PhotoType getType() {
        return type;
    }
}
