/*
 * Wire builder whose build ignores builder state and returns a new DistanceInfo2 with both fields
 * null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DistanceInfoBuilder extends Message.Builder<DistanceInfo2, DistanceInfoBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public DistanceInfo2 build() {
        return new DistanceInfo2();
    }
}
