/*
 * Holds template and schema strings that TemplateSchemaAdapter.decode writes straight into the
 * public fields. ADAPTER is shared by all instances, which start with no unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class TemplateSchemaMessage extends Message<TemplateSchemaMessage, TemplateSchemaBuilder> {
    public static final ProtoAdapter<TemplateSchemaMessage> ADAPTER = new TemplateSchemaAdapter();
    public String schema;
    public String template;

    public final TemplateSchemaBuilder createBuilder() {
        return null;
    }

    public final Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    public TemplateSchemaMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
