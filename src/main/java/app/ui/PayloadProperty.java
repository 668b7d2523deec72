/*
 * Property reference to the payload of a ListState, exposed as one static instance.
 */
package app.ui;

import com.bytedance.jedi.arch.ext.list.ListState;

public final class PayloadProperty extends PropertyRefBase {
    public static final PayloadProperty INSTANCE = new PayloadProperty();

    @Override
    public final Object get(Object obj) {
        // Unlike the field-reading references, this one calls getPayload on the receiver.
        return ((ListState) obj).getPayload();
    }

    public PayloadProperty() {
        super(ListState.class, "payload", "getPayload()Lcom/bytedance/jedi/arch/ext/list/Payload;", 0);
    }
}
