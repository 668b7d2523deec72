/*
 * Mutable builder for FuncReturn3. The adapter or a caller appends users to ret, and build hands
 * that list and the collected unknown fields to the message constructor.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;

import java.util.List;

public final class FuncReturnBuilder2 extends Message.Builder<FuncReturn3, FuncReturnBuilder2> {
    public List<LinkMicLinkUser2> ret = Internal.newMutableList();

    public FuncReturnBuilder2() {
    }

    public FuncReturn3 build() {
        return new FuncReturn3(this.ret, this.buildUnknownFields());
    }
}
