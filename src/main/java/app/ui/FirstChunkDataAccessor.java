/*
 * Singleton property reference exposing SearchInitState.firstChunkData, which the getter signature
 * types as a Gson JsonObject.
 */
package app.ui;

public final class FirstChunkDataAccessor extends PropertyReference {
    public static final FirstChunkDataAccessor INSTANCE = new FirstChunkDataAccessor();

    public FirstChunkDataAccessor() {
        super(SearchInitState.class, "firstChunkData", "getFirstChunkData()Lcom/google/gson/JsonObject;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Plain field read; the receiver must be a SearchInitState.
        return ((SearchInitState) obj).firstChunkData;
    }
}
