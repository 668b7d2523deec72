/*
 * Builder for MultiGuestLayoutExtraParams; build succeeds only once spotExtra is set, and it
 * attaches any gathered unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MultiGuestLayoutExtraParamsBuilder extends Message.Builder<MultiGuestLayoutExtraParams, MultiGuestLayoutExtraParamsBuilder> {
    public MultiGuestLayoutExtra2 spotExtra;

    @Override
    public final MultiGuestLayoutExtraParams build() {
        MultiGuestLayoutExtra2 multiGuestLayoutExtra2 = this.spotExtra;
        // A null spotExtra goes to the required-field check, which reports it under the proto name
        // spot_extra.
        if (multiGuestLayoutExtra2 != null) {
            return new MultiGuestLayoutExtraParams(this.spotExtra, buildUnknownFields());
        }
        // missingRequiredFields always throws
        ListUtils15.missingRequiredFields(multiGuestLayoutExtra2, "spot_extra");
        throw null;
    }
}
