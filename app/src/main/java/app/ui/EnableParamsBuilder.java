/*
 * Holds the flag until build() creates the immutable EnableParams; build throws if the flag was
 * never set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class EnableParamsBuilder extends Message.Builder<EnableParams, EnableParamsBuilder> {
    public Boolean enable;

    public EnableParamsBuilder() {
    }

    public EnableParams build() {
        if(enable == null) {
            // Throws naming the missing field; the throw after it only ends the branch.
            Internal.missingRequiredFields(enable,"enable");
            throw null;
        }
        return new EnableParams(enable, buildUnknownFields());
    }
}
