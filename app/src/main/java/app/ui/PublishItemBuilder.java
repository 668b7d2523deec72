/*
 * Builder type bound to PublishItem through its Message base.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PublishItemBuilder extends Message.Builder<PublishItem, PublishItemBuilder> {
    @Override
    public PublishItem build() {
        return null;
    }
}
