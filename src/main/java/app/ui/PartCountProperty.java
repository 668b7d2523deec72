/*
 * Singleton property reference that returns the partCount field of an EditPlaylistState,
 * registered with a long-returning getter signature.
 */
package app.ui;

public final class PartCountProperty extends PropertyReference {
    public static final PartCountProperty INSTANCE = new PartCountProperty();

    public PartCountProperty() {
        super(EditPlaylistState.class, "partCount", "getPartCount()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditPlaylistState) obj).partCount;
    }
}
