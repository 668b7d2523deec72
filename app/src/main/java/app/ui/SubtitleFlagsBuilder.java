/*
 * Wire builder type paired with SubtitleFlags to satisfy the message's generic signature.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SubtitleFlagsBuilder extends Message.Builder<SubtitleFlags, SubtitleFlagsBuilder> {

    @Override
    public SubtitleFlags build() {
        return null;
    }
}
