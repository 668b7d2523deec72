/*
 * Wire builder type paired with RichText to satisfy the message's generic signature.
 */
package app.ui;

import com.squareup.wire.Message;

public final class RichTextBuilder extends Message.Builder<RichText, RichTextBuilder> {

    @Override
    public RichText build() {
        return null;
    }
}
