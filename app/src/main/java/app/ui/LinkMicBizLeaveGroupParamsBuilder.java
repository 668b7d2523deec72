/*
 * Mutable builder for the single-field message; build() is where the required value is checked.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class LinkMicBizLeaveGroupParamsBuilder extends Message.Builder<LinkMicBizLeaveGroupParams2, LinkMicBizLeaveGroupParamsBuilder> {
    public Long notSuggestToUid;

    @Override
    public LinkMicBizLeaveGroupParams2 build() {
        Long l = this.notSuggestToUid;
        if (l != null) {
            return new LinkMicBizLeaveGroupParams2(this.notSuggestToUid, buildUnknownFields());
        }
        // Wire's missingRequiredFields throws for the null value, so the line after it is never
        // reached.
        Internal.missingRequiredFields(l, "not_suggest_to_uid");
        throw null;
    }
}
