/*
 * Wire protobuf message with a schema string and two integer type codes; SchemaInfoAdapter fills
 * these public fields on decode and reads them on encode, with null meaning absent.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SchemaInfo
extends Message<SchemaInfo, SchemaInfoBuilder> {

    public static final ProtoAdapter<SchemaInfo> ADAPTER = new SchemaInfoAdapter();

    public String schema;
    public Integer schema_type;
    public Integer click_hot_area_type;

    public SchemaInfo( ) {
        super(ADAPTER, ByteString.EMPTY);
    }

    // Builders are not supported; always returns null.
    @Override
    public SchemaInfoBuilder newBuilder() {
        return null;
    }
}
