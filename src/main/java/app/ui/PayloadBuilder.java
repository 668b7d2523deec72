/*
 * Wire builder whose build ignores builder state and returns a new PudoPoint.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PayloadBuilder extends Message.Builder<PudoPoint, PayloadBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public PudoPoint build() {
        return new PudoPoint();
    }
}
