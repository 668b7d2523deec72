/*
 * Wire protobuf message with two Boolean flags and a string; ShareInfoAdapter3 fills these public
 * fields on decode and reads them on encode, and null means absent.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ShareInfo3
extends Message<ShareInfo3, ShareInfoBuilder2> {
    public static final ProtoAdapter<ShareInfo3> ADAPTER = new ShareInfoAdapter3();

    public Boolean reach_threshold;
    public Boolean yield_to_share_in;
    public String rec_extra;

    public ShareInfo3( ) {
        super(ADAPTER, ByteString.EMPTY);
    }

    // Builders are not supported; always returns null.
    @Override
    public ShareInfoBuilder2 newBuilder() {
        return null;
    }
}
