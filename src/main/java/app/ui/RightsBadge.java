/*
 * Wire message with two nested sub-messages, a LinkRichTextProto and an Icon3, decoded by
 * RightsBadgeAdapter. Both start null and stay null when their tags are absent.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RightsBadge extends Message<RightsBadge, RightsBadgeBuilder> {
    public static final ProtoAdapter<RightsBadge> ADAPTER = new RightsBadgeAdapter();
    public Icon3 icon;
    public LinkRichTextProto rights_template;

    public RightsBadge() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final RightsBadgeBuilder createBuilder() {
        return null;
    }

    @Override
    public final Message.Builder newBuilder() {
        createBuilder();
        return null;
    }
}
