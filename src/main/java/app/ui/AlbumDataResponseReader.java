/*
 * Shared property reference that reads the album data response from a PoiAlbumState, the same way
 * AlbumDataResponseProperty does.
 */
package app.ui;

public final class AlbumDataResponseReader extends StatePropertyReference {
    public static final AlbumDataResponseReader INSTANCE = new AlbumDataResponseReader();

    @Override
    public final Object get(Object obj) {
        return ((PoiAlbumState) obj).getAlbumDataResponse();
    }

    public AlbumDataResponseReader() {
        super(PoiAlbumState.class, "albumDataResponse", "getAlbumDataResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
