/*
 * Wire protobuf message with three nullable fields that ContinueWatchingAdapter in ADAPTER reads
 * and writes; a field left null means its tag was absent and is skipped on encode.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ContinueWatching extends Message<ContinueWatching, ContinueWatchingBuilder> {
    public static final ProtoAdapter<ContinueWatching> ADAPTER = new ContinueWatchingAdapter();
    public Integer continue_watching_status;
    public Boolean continue_watching_trailer;
    public Long continue_watching_video_index;

    public ContinueWatching() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public ContinueWatchingBuilder newBuilderTyped() {
        return null;
    }

    @Override
    public Builder newBuilder() {
        newBuilderTyped();
        return null;
    }
}
