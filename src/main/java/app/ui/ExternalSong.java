/*
 * Wire protobuf message with four String fields for an external song: its key, an h5_url, a
 * partner_name and a partner_song_id; SongLinkAdapter handles its wire form.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ExternalSong extends Message<ExternalSong, ExternalSongBuilder> {
    public static final ProtoAdapter<ExternalSong> ADAPTER = new SongLinkAdapter();
    public String external_song_key;
    public String h5_url;
    public String partner_name;
    public String partner_song_id;

    public ExternalSong() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public ExternalSongBuilder newTypedBuilder() {
        return null;
    }
}
