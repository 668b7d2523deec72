/*
 * Holds a playback authorisation message of four strings plus a list of hosts. The hosts list
 * starts empty and mutable so that decoding can append to it. PlayAuthAdapter, set as ADAPTER in
 * the static block, reads, sizes and writes it in protobuf form.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PlayAuth extends Message<PlayAuth, PlayAuthBuilder> {
    public static final ProtoAdapter<PlayAuth> ADAPTER;
    public String vid;
    public String token;
    public String auth;
    public String tv_token;
    public List<String> hosts;

    public PlayAuth() {
        super(PlayAuth.ADAPTER, ByteString.EMPTY);
        this.hosts = ListUtils15.newMutableList();
    }

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public PlayAuthBuilder newTypedBuilder() {
        return null;
    }

    static {
        ADAPTER = new PlayAuthAdapter();
    }
}
