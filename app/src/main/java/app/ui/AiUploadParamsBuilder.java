/*
 * Builder type that AiUploadParams declares for Message.Builder; its build() yields null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AiUploadParamsBuilder extends Message.Builder<AiUploadParams, AiUploadParamsBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public AiUploadParams build() {
        return null;
    }
}
