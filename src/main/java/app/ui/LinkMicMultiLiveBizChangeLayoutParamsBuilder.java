/*
 * Mutable builder for LinkMicMultiLiveBizChangeLayoutParams2, filled by newBuilder or by the
 * adapter's decode; build enforces that the required display_id is set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicMultiLiveBizChangeLayoutParamsBuilder extends Message.Builder<LinkMicMultiLiveBizChangeLayoutParams2, LinkMicMultiLiveBizChangeLayoutParamsBuilder> {
    public Long display_id;

    @Override // com.squareup.wire.Message.Builder
    public final LinkMicMultiLiveBizChangeLayoutParams2 build() {
        // Without display_id no message is returned, because control ends either inside
        // ListUtils15.missingRequiredFields or at the throw after it.
        if (this.display_id != null) {
            return new LinkMicMultiLiveBizChangeLayoutParams2(this.display_id, buildUnknownFields());
        }
        ListUtils15.missingRequiredFields(this.display_id, "display_id");
        throw null;
    }
}
