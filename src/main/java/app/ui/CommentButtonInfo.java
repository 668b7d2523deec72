/*
 * Wire protobuf message carrying a comment button's text and a string-to-string extra map, paired
 * with CommentButtonInfoAdapter for decoding, encoding and sizing.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.Map;

import okio.ByteString;

public final class CommentButtonInfo extends Message<CommentButtonInfo, CommentButtonInfoBuilder> {
    public static final ProtoAdapter<CommentButtonInfo> ADAPTER = new CommentButtonInfoAdapter();
    public String comment_button_text;
    public Map<String, String> mob_extra;

    /**
     * The no-argument form leaves both fields null and has no unknown fields.
     */
    public CommentButtonInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public CommentButtonInfo(String str, Map<String, String> map) {
        this(str, map, ByteString.EMPTY);
    }

    /**
     * The builder uses this form, which keeps any unknown fields read from the wire.
     */
    public CommentButtonInfo(String str, Map<String, String> map, ByteString byteString) {
        super(ADAPTER, byteString);
        this.comment_button_text = str;
        this.mob_extra = ListUtils15.immutableCopyOf("mob_extra", map);
    }

    @Override
    public final CommentButtonInfoBuilder newBuilder() {
        return null;
    }
}
