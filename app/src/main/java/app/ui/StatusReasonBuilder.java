/*
 * Builder type that Wire's Message generic signature requires for StatusReasonMessage.
 */
package app.ui;

import com.squareup.wire.Message;

public final class StatusReasonBuilder extends Message.Builder<StatusReasonMessage, StatusReasonBuilder> {

@Override // com.squareup.wire.Message.Builder
    public StatusReasonMessage build() {
        return null;
    }


}
