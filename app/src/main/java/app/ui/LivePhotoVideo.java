/*
 * Wire protobuf message with four optional boxed fields, which LivePhotoVideoAdapter in ADAPTER
 * reads and writes at tags 1 to 4. A new instance starts with every field null and no unknown
 * fields, and newBuilder returns null, so callers set the public fields directly.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LivePhotoVideo extends Message<LivePhotoVideo, LivePhotoVideoBuilder> {
    public static final ProtoAdapter<LivePhotoVideo> ADAPTER = new LivePhotoVideoAdapter();
    public Double duration;
    public Integer live_photo_type;
    public Integer original;
    public String video_id;

    public LivePhotoVideo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public LivePhotoVideoBuilder createBuilder() {
        return null;
    }

    // Builders are not supported for this message.
    @Override
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }
}
