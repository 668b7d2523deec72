/*
 * Mutable holder for a MediaConfigResult. build demands a non-null ret, otherwise reporting it as
 * missing and throwing, and attaches the unknown fields gathered during decoding.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MediaConfigResultBuilder extends Message.Builder<MediaConfigResult, MediaConfigResultBuilder> {
    public LinkMicMediaConfig ret;

    @Override
    public final MediaConfigResult build() {
        LinkMicMediaConfig value = ret;
        if (value == null) {
            RequiredFieldCheck.missingRequiredFields(value, "ret");
            throw null;
        }
        return new MediaConfigResult(ret, buildUnknownFields());
    }
}
