/*
 * Collects decoded CommentButtonInfo fields; build passes the text, the accumulated map and the
 * unknown fields gathered so far to the message constructor.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CommentButtonInfoBuilder extends Message.Builder<CommentButtonInfo, CommentButtonInfoBuilder> {
    public String commentButtonText;
    public final Map<String, String> mobExtra = new LinkedHashMap();

    @Override
    public final CommentButtonInfo build() {
        return new CommentButtonInfo(this.commentButtonText, this.mobExtra, buildUnknownFields());
    }
}
