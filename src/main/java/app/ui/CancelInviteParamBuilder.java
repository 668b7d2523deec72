/*
 * Mutable builder for CancelInviteParam2 that enforces the two required fields at build time and
 * starts with an empty, insertion-ordered extra map.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CancelInviteParamBuilder extends Message.Builder<CancelInviteParam2,
        CancelInviteParamBuilder> {
    public String invokeId;
    public LinkMicLinkUser2 invitee;
    /**
     * Initialized here so decode can putAll into it without a null check, and so a builder with no
     * extra entries builds an empty map.
     */
    public Map<String, String> extra = new LinkedHashMap<>();

    public CancelInviteParam2 build() {
        String str = this.invokeId;
        if (str == null || this.invitee == null) {
            Util.throwMissingRequiredFields(str, "invoke_id", this.invitee, "invitee");
            // If the call above returns, throw null raises NullPointerException, so a param
            // without invoke_id or invitee is never built.
            throw null;
        }
        return new CancelInviteParam2(this.invokeId, this.invitee, this.extra, buildUnknownFields());
    }
}
