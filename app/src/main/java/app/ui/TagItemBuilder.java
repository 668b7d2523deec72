/*
 * Builder type that TagItem names as its Wire Message.Builder type parameter.
 */
package app.ui;

import com.squareup.wire.Message;

public final class TagItemBuilder extends Message.Builder<TagItem, TagItemBuilder> {
    @Override
    public TagItem build() {
        return null;
    }
}
