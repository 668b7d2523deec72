/*
 * Collects the duration before build() creates the immutable DurationParams; build throws if the
 * duration is still null.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class DurationParamsBuilder extends Message.Builder<DurationParams, DurationParamsBuilder> {
    public Double duration;

    public DurationParamsBuilder() {
    }

    public DurationParams build() {
        if(duration == null) {
            // Throws with the missing field name; the throw after it only closes the branch.
            Internal.missingRequiredFields(duration,"duration");
            throw null;
        }
        return new DurationParams(duration, buildUnknownFields());
    }
}
