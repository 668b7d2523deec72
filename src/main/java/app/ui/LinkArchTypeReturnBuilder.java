/*
 * Mutable builder for LinkArchTypeReturn. build succeeds only with ret set; otherwise it calls
 * missingRequiredField, and throw null raises a NullPointerException if that call returns.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkArchTypeReturnBuilder extends Message.Builder<LinkArchTypeReturn, LinkArchTypeReturnBuilder> {
    public ArchType ret;

    @Override
    public final LinkArchTypeReturn build() {
        if (this.ret != null) {
            return new LinkArchTypeReturn(this.ret, buildUnknownFields());
        }
        ListUtils15.missingRequiredField(this.ret, "ret");
        throw null;
    }
}
