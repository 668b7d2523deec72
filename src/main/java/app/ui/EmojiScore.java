/*
 * Wire protobuf message pairing an emoji String with an Integer score; EmojiScoreAdapter handles
 * its wire form, and each field stays null until set or decoded.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class EmojiScore extends Message<EmojiScore, EmojiScoreBuilder> {
    public static final ProtoAdapter<EmojiScore> ADAPTER = new EmojiScoreAdapter();
    public String emoji;
    public Integer score;

    public EmojiScore() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public EmojiScoreBuilder newTypedBuilder() {
        return null;
    }
}
