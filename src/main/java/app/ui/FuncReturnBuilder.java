/*
 * Mutable holder for FuncReturn2 used by decode and newBuilder; build constructs the message only
 * when ret is non-null and otherwise ends by throwing.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FuncReturnBuilder extends Message.Builder<FuncReturn2, FuncReturnBuilder> {
    public Long ret;

    public FuncReturnBuilder() {
    }

    @Override // com.squareup.wire.Message.Builder
    public FuncReturn2 build() {
        Long l = this.ret;
        if (l != null) {
            return new FuncReturn2(this.ret, buildUnknownFields());
        }
        // Should checkRequiredField return, throw null raises a NullPointerException, so no
        // message without ret escapes.
        ListUtils15.checkRequiredField(l, "ret");
        throw null;
    }
}
