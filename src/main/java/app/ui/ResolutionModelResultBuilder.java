/*
 * Mutable holder for a ResolutionModelResult. build returns one only when ret is set, otherwise
 * reporting ret as missing and throwing, and attaches the collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ResolutionModelResultBuilder extends Message.Builder<ResolutionModelResult, ResolutionModelResultBuilder> {
    public LinkMicResolutionModel ret;

    @Override
    public final ResolutionModelResult build() {
        LinkMicResolutionModel value = ret;
        if (value == null) {
            RequiredFieldCheck.missingRequiredFields(value, "ret");
            throw null;
        }
        return new ResolutionModelResult(ret, buildUnknownFields());
    }
}
