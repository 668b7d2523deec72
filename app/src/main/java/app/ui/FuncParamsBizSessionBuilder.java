/*
 * Mutable holder that collects biz_session_id and turns it into an immutable FuncParamsBizSession.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FuncParamsBizSessionBuilder extends Message.Builder<FuncParamsBizSession, FuncParamsBizSessionBuilder> {
    public String bizSessionId;

    public final FuncParamsBizSession build() {
        String biz_session_id = this.bizSessionId;
        if (biz_session_id != null) {
            return new FuncParamsBizSession(this.bizSessionId, super.buildUnknownFields());
        }
        // Reports the required fields that are still unset.
        EmptyListHolder.missingRequiredFields(new Object[]{this.bizSessionId, "biz_session_id"});
        // If the report call returns, throw null raises a NullPointerException, so build never
        // returns a message with the field unset.
        throw null;
    }
}
