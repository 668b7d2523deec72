/*
 * Wire builder type paired with PudoTag, named as the builder type parameter of PudoTag's Message
 * base.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PudoTagBuilder extends Message.Builder<PudoTag, PudoTagBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public final PudoTag build() {
        return null;
    }
}
