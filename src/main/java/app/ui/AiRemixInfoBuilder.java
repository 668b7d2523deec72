/*
 * Wire builder type named in AiRemixInfo's generic signature; build() returns null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AiRemixInfoBuilder extends Message.Builder<AiRemixInfo, AiRemixInfoBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public final AiRemixInfo build() {
        return null;
    }
}
