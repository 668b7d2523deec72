package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type required by the Message signature. It declares no fields.
 */
public final class LinkItemBuilder extends
        Message.Builder<LinkItem, LinkItemBuilder> {
    @Override
    public LinkItem build() {
        return new LinkItem();
    }
}
