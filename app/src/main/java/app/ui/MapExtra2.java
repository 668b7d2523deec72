/*
 * Wire protobuf message holding two strings, map_anchor_extra_list and map_item_extra, as public
 * mutable fields; it starts empty with no unknown fields, and MapExtraAdapter both decodes and
 * encodes it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MapExtra2 extends Message<MapExtra2, MapExtraBuilder> {
    public static final ProtoAdapter<MapExtra2> ADAPTER = new MapExtraAdapter();

    public String map_anchor_extra_list;
    public String map_item_extra;

    public MapExtra2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public MapExtraBuilder createBuilder() {
        return null;
    }

    // Builders are not supported; always returns null.
    @Override
    public MapExtraBuilder newBuilder() {
        createBuilder();
        return null;
    }
}
