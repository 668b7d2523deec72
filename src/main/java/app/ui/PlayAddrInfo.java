package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

/**
 * Wire message holding a play address.
 *
 * @see Message
 */
public final class PlayAddrInfo extends Message<PlayAddrInfo, PlayAddrInfoBuilder> {
    public static final ProtoAdapter<PlayAddrInfo> ADAPTER = new PlayAddrInfoAdapter();
    /**
     * Stays null until tag 1 is decoded. A null value is skipped on encode and adds 0 to the size.
     */
    public ImageModel2 play_addr;

    public PlayAddrInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }


    // No builder is provided; always returns null.
    @Override
    public PlayAddrInfoBuilder newBuilder() {
        return null;
    }

}
