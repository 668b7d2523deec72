package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for TaggedTitleContentMessage; build() makes an empty TaggedTitleContentMessage.
 */
public final class TaggedTitleContentBuilder extends Message.Builder<TaggedTitleContentMessage, TaggedTitleContentBuilder> {
    @Override
    public TaggedTitleContentMessage build() {
        return new TaggedTitleContentMessage();
    }
}
