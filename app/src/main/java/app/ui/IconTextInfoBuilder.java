/*
 * Wire builder type tied to IconTextInfo2 through Message.Builder's generic parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class IconTextInfoBuilder extends Message.Builder<IconTextInfo2, IconTextInfoBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public IconTextInfo2 build() {
        return null;
    }
}
