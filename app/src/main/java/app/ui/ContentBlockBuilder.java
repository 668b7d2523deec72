package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in ContentBlock3's generic signature. it builds an empty message.
 */
public final class ContentBlockBuilder extends Message.Builder<ContentBlock3, ContentBlockBuilder> {
    @Override
    public ContentBlock3 build() {
        return new ContentBlock3();
    }
}
