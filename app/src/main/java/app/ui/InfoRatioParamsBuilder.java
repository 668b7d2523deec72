/*
 * Holds info and ratio until build() makes the immutable InfoRatioParams; build throws unless both
 * are set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class InfoRatioParamsBuilder extends Message.Builder<InfoRatioParams, InfoRatioParamsBuilder> {
    public String info;

    public Double ratio;

    public InfoRatioParamsBuilder() {
    }

    public InfoRatioParams build() {
        if(info == null || ratio == null) {
            // Throws listing every field that is still null; the throw after it only ends the
            // branch.
            Internal.missingRequiredFields(info,"info", ratio,"ratio");
            throw null;
        }
        return new InfoRatioParams(info, ratio, buildUnknownFields());
    }
}
