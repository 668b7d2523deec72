/*
 * A property reference named "albumDataResponse". get casts its receiver to PoiAlbumState and
 * returns that state's album data response, so passing any other type throws ClassCastException.
 */
package app.ui;

public final class PoiAlbumDataResponseProperty extends PropertyReference {
    public static final PoiAlbumDataResponseProperty INSTANCE = new PoiAlbumDataResponseProperty();

    @Override
    public final Object get(Object obj) {
        return ((PoiAlbumState) obj).getAlbumDataResponse();
    }

    public PoiAlbumDataResponseProperty() {
        super(ViewState.class, "albumDataResponse", "getAlbumDataResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
