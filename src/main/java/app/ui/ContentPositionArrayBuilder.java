/*
 * Accumulates ContentPosition2 entries for a ContentPositionArray; the list starts non-null, so
 * decode can add to it at once and build never meets a missing field.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class ContentPositionArrayBuilder extends Message.Builder<ContentPositionArray, ContentPositionArrayBuilder> {
    public List<ContentPosition2> content_position_array = ListUtils15.newMutableList();

    @Override
    public final ContentPositionArray build() {
        return new ContentPositionArray(this.content_position_array, buildUnknownFields());
    }
}
