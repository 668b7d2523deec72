/*
 * Mutable builder for SeiLinkedParams. The list starts empty and is appended to during decoding,
 * and build passes it to the message together with the unknown fields.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.Message;

import java.util.List;

public final class SeiLinkedParamsBuilder extends Message.Builder<SeiLinkedParams, SeiLinkedParamsBuilder> {
    public List<LinkMicLinkUser2> sei_linked_list = Internal.newMutableList();

    public SeiLinkedParamsBuilder() {
    }

    public SeiLinkedParams build() {
        return new SeiLinkedParams(this.sei_linked_list, this.buildUnknownFields());
    }
}
