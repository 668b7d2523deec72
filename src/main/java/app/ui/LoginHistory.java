/*
 * A Wire protobuf message with two optional LoginInfo2 fields, last_login as field 1 and
 * past_ninety_days_login as field 2, plus any unknown fields. LoginHistoryAdapter encodes and
 * decodes it and fills the fields directly after it builds an empty instance. The builder hooks
 * return null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LoginHistory extends Message<LoginHistory, LoginHistoryBuilder> {
    public static final ProtoAdapter<LoginHistory> ADAPTER = new LoginHistoryAdapter();
    /**
     * Fields are not final because the adapter's decode assigns them after building an empty
     * instance.
     */
    public LoginInfo2 last_login;
    public LoginInfo2 past_ninety_days_login;

    public LoginHistory(LoginInfo2 loginInfo2, LoginInfo2 loginInfo22) {
        // The two-argument form starts with no unknown fields.
        this(loginInfo2, loginInfo22, ByteString.EMPTY);
    }

    public LoginHistory(LoginInfo2 loginInfo2, LoginInfo2 loginInfo22, ByteString byteString) {
        super(ADAPTER, byteString);
        this.last_login = loginInfo2;
        this.past_ninety_days_login = loginInfo22;
    }

    public LoginHistoryBuilder createBuilder() {
        return null;
    }

    @Override
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }
}
