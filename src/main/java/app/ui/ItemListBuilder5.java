/*
 * Builder for AvatarDuoInfo whose only field, items, starts as ListUtils15.emptyList() and is
 * passed with the unknown fields to build.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class ItemListBuilder5
        extends Message.Builder<AvatarDuoInfo, ItemListBuilder5> {
    public List<ListItem7> items = ListUtils15.emptyList();

    @Override
    public final AvatarDuoInfo build() {
        return new AvatarDuoInfo(this.items,
                buildUnknownFields());
    }
}
