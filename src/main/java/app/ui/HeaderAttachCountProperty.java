/*
 * Singleton property reference for headerAttachCount on EditPlaylistState. The registered
 * signature declares an int getter, and get returns the field as an Object.
 */
package app.ui;

public final class HeaderAttachCountProperty extends PropertyReference {
    public static final HeaderAttachCountProperty INSTANCE = new HeaderAttachCountProperty();

    public HeaderAttachCountProperty() {
        super(EditPlaylistState.class, "headerAttachCount", "getHeaderAttachCount()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditPlaylistState) obj).headerAttachCount;
    }
}
