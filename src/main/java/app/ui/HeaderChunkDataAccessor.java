/*
 * Property reference that reads headerChunkData from a StoreMixState through the shared INSTANCE;
 * get casts its argument, so any other object type throws ClassCastException.
 */
package app.ui;

public final class HeaderChunkDataAccessor extends PropertyRef {
    public static final HeaderChunkDataAccessor INSTANCE = new HeaderChunkDataAccessor();

    public HeaderChunkDataAccessor() {
        super(StoreMixState.class, "headerChunkData", "getHeaderChunkData()Lcom/ss/android/ugc/aweme/ecommerce/showcase/mix/ShopHeaderChunkData;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((StoreMixState) obj).headerChunkData;
    }
}
