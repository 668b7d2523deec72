/*
 * Mutable builder that collects the model and unknown fields and produces an immutable
 * ImSelfShouldLeaveGroupMessage.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;

public final class ImSelfShouldLeaveGroupMessageBuilder extends Message.Builder<ImSelfShouldLeaveGroupMessage, ImSelfShouldLeaveGroupMessageBuilder> {
    public SelfShouldLeaveGroupModel imModel;

    public final ImSelfShouldLeaveGroupMessage build() {
        SelfShouldLeaveGroupModel selfShouldLeaveGroupModel = this.imModel;
        if (selfShouldLeaveGroupModel != null) {
            return new ImSelfShouldLeaveGroupMessage(selfShouldLeaveGroupModel, buildUnknownFields());
        }
        // Reports im_model as missing. If the helper returns, throw null raises a
        // NullPointerException, so build never returns a message without a model.
        Internal.missingRequiredFields(selfShouldLeaveGroupModel, "im_model");
        throw null;
    }
}
