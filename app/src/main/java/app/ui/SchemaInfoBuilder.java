/*
 * Wire builder type paired with SchemaInfo through Message's generic parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SchemaInfoBuilder
extends Message.Builder<SchemaInfo, SchemaInfoBuilder> {

    @Override
    public SchemaInfo build() {
        return null;
    }

}
