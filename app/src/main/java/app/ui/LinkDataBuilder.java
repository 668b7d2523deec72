package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in LinkData2's generic signature. It declares no fields.
 */
public final class LinkDataBuilder extends Message.Builder<LinkData2, LinkDataBuilder> {
    @Override
    public LinkData2 build() {
        return new LinkData2();
    }
}
