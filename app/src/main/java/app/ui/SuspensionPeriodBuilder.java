/*
 * Wire builder type for SuspensionPeriod, bound as the builder type parameter of
 * SuspensionPeriod's Message base.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SuspensionPeriodBuilder extends Message.Builder<SuspensionPeriod, SuspensionPeriodBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public final SuspensionPeriod build() {
        return null;
    }
}
