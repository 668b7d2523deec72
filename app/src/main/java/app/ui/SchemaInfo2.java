/*
 * Message holding a schema string and two TemplateText2 values, each null until decoded; every
 * instance starts with empty unknown fields and uses the shared static SchemaInfoAdapter2.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SchemaInfo2 extends Message<SchemaInfo2, SchemaInfoBuilder2> {
    public static final ProtoAdapter<SchemaInfo2> ADAPTER = new SchemaInfoAdapter2();
    public TemplateText2 desc;
    public String schema;
    public TemplateText2 title;

    @Override
    public SchemaInfoBuilder2 newBuilder() {
        return null;
    }

    public SchemaInfo2() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
