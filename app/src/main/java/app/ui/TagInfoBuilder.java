package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type for TagInfo2; build() makes an empty TagInfo2.
 */
public final class TagInfoBuilder extends Message.Builder<TagInfo2, TagInfoBuilder> {
    @Override
    public TagInfo2 build() {
        return new TagInfo2();
    }
}
