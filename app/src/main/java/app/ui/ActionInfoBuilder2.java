/*
 * Builder type named in ActionInfo3's Message generics and returned by its newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ActionInfoBuilder2 extends Message.Builder<ActionInfo3, ActionInfoBuilder2> {
    @Override // com.squareup.wire.Message.Builder
    public ActionInfo3 build() {
        return null;
    }
}
