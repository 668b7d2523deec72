/*
 * Wire builder type named in ProtoMessage2's generic signature; build() returns null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ProtoMessageBuilder extends Message.Builder<ProtoMessage2, ProtoMessageBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public final ProtoMessage2 build() {
        return null;
    }
}
