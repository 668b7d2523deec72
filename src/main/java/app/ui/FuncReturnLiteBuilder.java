/*
 * Mutable holder for RetLongE filled by FuncReturnLiteAdapter.decode and by RetLongE.newBuilder;
 * build succeeds only when ret is non-null and otherwise ends by throwing.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FuncReturnLiteBuilder extends Message.Builder<RetLongE, FuncReturnLiteBuilder> {
    public Long ret;

    public FuncReturnLiteBuilder() {
    }

    @Override // com.squareup.wire.Message.Builder
    public RetLongE build() {
        Long l = this.ret;
        if (l != null) {
            return new RetLongE(this.ret, buildUnknownFields());
        }
        ListUtils15.checkRequiredField(l, "ret");
        throw null;
    }
}
