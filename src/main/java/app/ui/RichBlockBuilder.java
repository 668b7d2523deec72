/*
 * Wire builder type paired with RichBlock2 to satisfy the message's generic signature.
 */
package app.ui;

import com.squareup.wire.Message;

public final class RichBlockBuilder extends Message.Builder<RichBlock2, RichBlockBuilder> {

    @Override
    public RichBlock2 build() {
        return null;
    }
}
