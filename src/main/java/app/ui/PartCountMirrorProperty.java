/*
 * Singleton property reference for partCount on EditPlaylistState. Its registered signature
 * declares a long getter, and get returns the field.
 */
package app.ui;

public final class PartCountMirrorProperty extends PropertyReference {
    public static final PartCountMirrorProperty INSTANCE = new PartCountMirrorProperty();

    @Override
    public final Object get(Object obj) {
        return ((EditPlaylistState) obj).partCount;
    }

    public PartCountMirrorProperty() {
        super(EditPlaylistState.class, "partCount", "getPartCount()J", 0);
    }
}
