/*
 * Holds the profile string, null by default, and wires the shared ProfileAdapter and empty unknown
 * fields into the Message base.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ProfileMessage extends Message<ProfileMessage, ProfileBuilder> {
    public static final ProtoAdapter<ProfileMessage> ADAPTER = new ProfileAdapter();
    public String profile;

    public ProfileMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public ProfileBuilder newBuilder() {
        return null;
    }
}
