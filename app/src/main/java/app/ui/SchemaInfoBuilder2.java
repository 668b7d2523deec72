package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type required by the Message generics; it builds an empty message.
 */
public final class SchemaInfoBuilder2 extends Message.Builder<SchemaInfo2, SchemaInfoBuilder2> {
    @Override
    public SchemaInfo2 build() {
        return new SchemaInfo2();
    }
}
