/*
 * Builder whose build creates a new TagType2 with tag_type unset.
 */
package app.ui;

import com.squareup.wire.Message;

public final class TagTypeBuilder extends Message.Builder<TagType2, TagTypeBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public TagType2 build() {
        return new TagType2();
    }
}
