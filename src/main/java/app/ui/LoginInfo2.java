/*
 * A Wire protobuf message with two string fields, login_type and login_platform, plus any unknown
 * fields, encoded through the shared LoginInfoAdapter. Its builder hooks return null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LoginInfo2 extends Message<LoginInfo2, LoginInfoBuilder> {
    public static final ProtoAdapter<LoginInfo2> ADAPTER = new LoginInfoAdapter();
    public String login_platform;
    public String login_type;

    /**
     * The arguments come type first and platform second, while the fields are declared the other
     * way round, so swapping them mixes up the two values without any error.
     */
    public LoginInfo2(String login_type, String login_platform) {
        this(login_type, login_platform, ByteString.EMPTY);
    }

    /**
     * Unknown fields are kept so the adapter can write them back.
     */
    public LoginInfo2(String login_type, String login_platform, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.login_type = login_type;
        this.login_platform = login_platform;
    }

    public LoginInfoBuilder createBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }
}
