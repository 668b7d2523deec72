/*
 * Collects LinkMicPosition2 entries for a LinkMicPositionArray; the list starts non-null so decode
 * can append at once, and build has no required field to check.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class LinkMicPositionArrayBuilder extends Message.Builder<LinkMicPositionArray, LinkMicPositionArrayBuilder> {
    public List<LinkMicPosition2> link_mic_position_array = ListUtils15.newMutableList();

    @Override
    public final LinkMicPositionArray build() {
        return new LinkMicPositionArray(this.link_mic_position_array, buildUnknownFields());
    }
}
