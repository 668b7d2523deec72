/*
 * Reducer that copies a SubPackagePageState, passing the captured PayState and PayResult2 as the
 * sixth and seventh values with the mask 0x13F; the other values are null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PayEndedPgcStateMapper extends LambdaBase implements Function1 {
    public final PayState status;
    public final PayResult2 event;

    public PayEndedPgcStateMapper(PayState status, PayResult2 event) { super(1); this.status = status; this.event = event; }

    @Override public final Object invoke(Object o) {
        return SubPackagePageState.copy((SubPackagePageState) o, null, null, null, null, null, status, event, 0x13F);
    }
}
