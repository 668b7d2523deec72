/*
 * Collects the three decoded CaiConsoleBaseReq fields; build succeeds only when app id, platform
 * and operator are all non-null, and passes them with the unknown fields to the constructor.
 */
package app.ui;

import com.squareup.wire.Message;
import com.ss.ugc.tiktok.mobile_arch.client_ai.proto.CaiConsoleBaseReq;

public final class CaiConsoleBaseReqBuilder extends Message.Builder<CaiConsoleBaseReq, CaiConsoleBaseReqBuilder> {
    public Long appId;
    public Integer appPlatform;
    public String operator;

    @Override
    public final CaiConsoleBaseReq build() {
        Long l = this.appId;
        // A single null among the three fields is enough to fail the whole build.
        if (l == null || this.appPlatform == null || this.operator == null) {
            // Always throws for the missing required fields.
            ListUtils15.missingRequiredFields(l, "app_id", this.appPlatform, "app_platform", this.operator, "operator");
            throw null;
        }
        return new CaiConsoleBaseReq(this.appId, this.appPlatform, this.operator, buildUnknownFields());
    }
}
