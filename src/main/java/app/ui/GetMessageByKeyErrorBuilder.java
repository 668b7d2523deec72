/*
 * Holds the key and status code for a GetMessageByKeyError and builds the message only when both
 * are set.
 */
package app.ui;

import com.bytedance.im.core.proto.GetMessageByKeyError;
import com.bytedance.im.core.proto.MessageKey;
import com.squareup.wire.Message;

public final class GetMessageByKeyErrorBuilder extends Message.Builder<GetMessageByKeyError, GetMessageByKeyErrorBuilder> {
    public MessageKey key;
    public Integer statusCode;

    public GetMessageByKeyErrorBuilder() {
    }

    public GetMessageByKeyError build() {
        if (this.key != null && this.statusCode != null) {
            return new GetMessageByKeyError(this.key, this.statusCode, this.buildUnknownFields());
        } else {
            // Passes each value with its proto field name; if the call returns, throw null ends
            // the method with a NullPointerException.
            ListUtils15.missingRequiredFields(this.key, "key", this.statusCode, "status_code");
            throw null;
        }
    }

}
