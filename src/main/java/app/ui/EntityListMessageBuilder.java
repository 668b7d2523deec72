/*
 * Builder type for EntityListMessage within Wire's Message.Builder hierarchy.
 */
package app.ui;

import com.squareup.wire.Message;

public final class EntityListMessageBuilder extends Message.Builder<EntityListMessage, EntityListMessageBuilder> {
    @Override
    public final EntityListMessage build() {
        return null;
    }
}
