/*
 * Shared property reference that reads the album data response from a PoiAlbumState.
 */
package app.ui;

public final class AlbumDataResponseProperty extends StatePropertyReference {
    public static final AlbumDataResponseProperty INSTANCE = new AlbumDataResponseProperty();

    @Override
    public final Object get(Object obj) {
        return ((PoiAlbumState) obj).getAlbumDataResponse();
    }

    public AlbumDataResponseProperty() {
        super(PoiAlbumState.class, "albumDataResponse", "getAlbumDataResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
