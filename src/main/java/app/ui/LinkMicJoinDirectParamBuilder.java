/*
 * Mutable holder for the three required join-direct fields. decode or newBuilder fills it, and
 * build turns it into an immutable LinkMicJoinDirectParam2.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicJoinDirectParamBuilder extends Message.Builder<LinkMicJoinDirectParam2, LinkMicJoinDirectParamBuilder> {
    public LinkMicMultiLiveBizJoinDirectParams bizParams;
    public Boolean isAccept;
    public String invokeId;

    public LinkMicJoinDirectParamBuilder() {
    }

    public final LinkMicJoinDirectParam2 build() {
        if (this.invokeId == null || this.isAccept == null || this.bizParams == null) {
            // Reached when any of the three is null. The helper gets each value with its wire
            // name, and throw null keeps the method from falling through to the constructor.
            ListUtils15.throwMissingRequiredFields(this.invokeId, "invoke_id", this.isAccept, "is_accept", this.bizParams, "biz_params");
            throw null;
        }
        return new LinkMicJoinDirectParam2(this.invokeId, this.isAccept, this.bizParams, buildUnknownFields());
    }
}
