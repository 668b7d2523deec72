/*
 * Builder type named in ContentTag's Message generics and returned by its newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ContentTagBuilder extends Message.Builder<ContentTag, ContentTagBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public ContentTag build() {
        return null;
    }
}
