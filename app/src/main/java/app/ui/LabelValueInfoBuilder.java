/*
 * Wire builder whose build ignores builder state and returns a new LabelValueInfo with every field
 * null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LabelValueInfoBuilder extends Message.Builder<LabelValueInfo, LabelValueInfoBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public LabelValueInfo build() {
        return new LabelValueInfo();
    }
}
