/*
 * Builder type for DescTextInfo; build returns a fresh message with every field null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DescTextInfoBuilder extends Message.Builder<DescTextInfo, DescTextInfoBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public DescTextInfo build() {
        return new DescTextInfo();
    }
}
