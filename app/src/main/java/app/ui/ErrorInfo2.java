/*
 * Wire message holding an error code, a failure title and a detailed failure message as strings.
 * ErrorInfoAdapter sets them from protobuf tags 1, 2 and 3.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ErrorInfo2 extends Message<ErrorInfo2, ErrorInfoBuilder> {
    public static final ProtoAdapter<ErrorInfo2> ADAPTER = new ErrorInfoAdapter();
    public String error_code;
    public String fail_detailed_message;
    public String fail_title;

    public ErrorInfoBuilder typedBuilder() {
        return null;
    }

    @Override
    public Builder newBuilder() {
        typedBuilder();
        return null;
    }

    public ErrorInfo2() {
        // The unknown-field bytes are fixed as empty at construction.
        super(ADAPTER, ByteString.EMPTY);
    }
}
