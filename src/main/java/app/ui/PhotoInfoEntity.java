/*
 * Item like PhotoEntity with a subtitle as well: the type, value and VideoCallback are fixed at
 * construction, and the title and subtitle are assigned afterwards.
 */
package app.ui;

public final class PhotoInfoEntity extends PhotoItemBase {

    public final PhotoType type;
    public final String value;
    public final VideoCallback callback;
    public String title;
    public String subtitle;

    public PhotoInfoEntity(PhotoType type, String value, VideoCallback callback) {
        this.type = type;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public PhotoType getType() {
        return type;
    }
}
