/*
 * Mutable builder for JoinGroupRequest, filled by the adapter's decode or by newBuilder. build
 * refuses to create a request unless both param and callback are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class JoinGroupRequestBuilder extends Message.Builder<JoinGroupRequest, JoinGroupRequestBuilder> {
    public JoinGroupParam param;

    public ProtoPair callback;

    @Override
    public JoinGroupRequest build() {
        JoinGroupParam joinGroupParam = this.param;
        if (joinGroupParam == null || this.callback == null) {
            // Reports the missing required fields.
            ListUtils15.missingRequiredFields(joinGroupParam, "param", this.callback, "callback");
            throw null;
        }
        return new JoinGroupRequest(this.param, this.callback, buildUnknownFields());
    }
}
