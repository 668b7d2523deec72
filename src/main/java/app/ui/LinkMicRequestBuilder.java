/*
 * Mutable builder for LinkMicRequest2. build requires url, method, invoke_id and body to be
 * non-null. Otherwise it hands each value and its name to missingRequiredField, and throw null
 * raises a NullPointerException should that call return.
 */
package app.ui;

import com.squareup.wire.Message;

import okio.ByteString;

public final class LinkMicRequestBuilder extends Message.Builder<LinkMicRequest2, LinkMicRequestBuilder> {
    public ByteString body;
    public String invoke_id;
    public RequestMethod3 method;
    public String url;

    @Override
    public final LinkMicRequest2 build() {
        if (this.url == null || this.method == null || this.invoke_id == null || this.body == null) {
            ListUtils15.missingRequiredField(this.url, "url", this.method, "method", this.invoke_id, "invoke_id", this.body, "body");
            throw null;
        }
        return new LinkMicRequest2(this.url, this.method, this.invoke_id, this.body, buildUnknownFields());
    }
}
