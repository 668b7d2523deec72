/*
 * Mutable builder for MoltenFfiInstanceMsg2 whose build() requires both typeId and instanceId.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class MoltenFfiInstanceMsgBuilder extends Message.Builder<MoltenFfiInstanceMsg2, MoltenFfiInstanceMsgBuilder> {
    public Long typeId;

    public Long instanceId;

    @Override
    public final MoltenFfiInstanceMsg2 build() {
        Long l = this.typeId;
        // A missing value in either field fails the build; the report receives each value paired
        // with its field name.
        if (l == null || this.instanceId == null) {
            // Reports the missing required fields; not expected to return.
            Internal.missingRequiredFields(l, "type_id", this.instanceId, "instance_id");
            throw null;
        }
        return new MoltenFfiInstanceMsg2(this.typeId, this.instanceId, super.buildUnknownFields());
    }
}
