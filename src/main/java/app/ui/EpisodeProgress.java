/*
 * Wire protobuf message of five Long fields describing episode state. Because they are boxed, each
 * can be null, so an absent value stays distinct from zero. The static ADAPTER handles
 * serialization.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class EpisodeProgress extends Message<EpisodeProgress, EpisodeProgressBuilder> {
    public static final ProtoAdapter<EpisodeProgress> ADAPTER = new EpisodeProgressAdapter();
    public Long collect_vv;
    public Long current_episode;
    public Long has_updated_episode;
    public Long play_vv;
    public Long updated_to_episode;

    public EpisodeProgress() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final EpisodeProgressBuilder newTypedBuilder() {
        return null;
    }
}
