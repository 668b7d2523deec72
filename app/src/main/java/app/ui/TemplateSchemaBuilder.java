package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for TemplateSchemaMessage; build() makes an empty TemplateSchemaMessage.
 */
public final class TemplateSchemaBuilder extends Message.Builder<TemplateSchemaMessage, TemplateSchemaBuilder> {
    @Override
    public TemplateSchemaMessage build() {
        return new TemplateSchemaMessage();
    }
}
