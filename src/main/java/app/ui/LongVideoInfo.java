/*
 * Protobuf message holding a nested Video2, a nullable Integer and a nullable Double, serialised
 * through ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LongVideoInfo extends Message<LongVideoInfo, LongVideoInfoBuilder> {
    public static final ProtoAdapter<LongVideoInfo> ADAPTER = new LongVideoInfoAdapter();
    public Integer long_video_type;
    public Double trailer_start_time;
    public Video2 video;

    @Override // com.squareup.wire.Message
    public LongVideoInfoBuilder newBuilder() {
        return null;
    }

    public LongVideoInfo() {
        // Hands ADAPTER and an empty unknown-field buffer to the Message base.
        super(ADAPTER, ByteString.EMPTY);
    }

}
