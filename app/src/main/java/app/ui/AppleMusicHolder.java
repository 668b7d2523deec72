/*
 * Wire protobuf message whose one field, an AuthTokens at tag 1, is read and written by the shared
 * ADAPTER; new instances start with empty unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class AppleMusicHolder extends Message<AppleMusicHolder, AppleMusicHolderBuilder> {
    public static final ProtoAdapter<AppleMusicHolder> ADAPTER = new AppleMusicHolderAdapter();

    /**
     * Null leaves tag 1 out of the encoding.
     */
    public AuthTokens apple_music_token;

    public AppleMusicHolder() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public final Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public AppleMusicHolderBuilder newTypedBuilder() {
        return null;
    }
}
