/*
 * Builder type for AnchorInfoList within Wire's Message.Builder hierarchy.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AnchorMessageBuilderBase extends Message.Builder<AnchorInfoList, AnchorMessageBuilderBase> {
    @Override
    public final AnchorInfoList build() {
        return null;
    }
}
