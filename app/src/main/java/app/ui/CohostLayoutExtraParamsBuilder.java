/*
 * Mutable builder for CohostLayoutExtraParams; build requires layoutExtra to be set and attaches
 * the unknown fields gathered through addUnknownField or addUnknownFields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class CohostLayoutExtraParamsBuilder extends Message.Builder<CohostLayoutExtraParams, CohostLayoutExtraParamsBuilder> {
    public LinkMicLayoutCohostLayoutExtra2 layoutExtra;

    @Override
    public final CohostLayoutExtraParams build() {
        LinkMicLayoutCohostLayoutExtra2 linkMicLayoutCohostLayoutExtra2 = this.layoutExtra;
        // layout_extra is required, so a null value goes to the Wire required-field check, which
        // reports it by its proto name.
        if (linkMicLayoutCohostLayoutExtra2 != null) {
            return new CohostLayoutExtraParams(this.layoutExtra, buildUnknownFields());
        }
        // missingRequiredFields always throws
        Internal.missingRequiredFields(linkMicLayoutCohostLayoutExtra2, "layout_extra");
        throw null;
    }
}
