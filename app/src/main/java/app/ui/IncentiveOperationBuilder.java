/*
 * Builder type named in IncentiveOperation's Message generics and returned by its newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class IncentiveOperationBuilder extends Message.Builder<IncentiveOperation, IncentiveOperationBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public IncentiveOperation build() {
        return null;
    }
}
