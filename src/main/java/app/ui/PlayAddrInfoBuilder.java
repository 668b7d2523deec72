/*
 * Builder type named by PlayAddrInfo; build always returns null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PlayAddrInfoBuilder extends Message.Builder<PlayAddrInfo, PlayAddrInfoBuilder> {
    @Override
    public PlayAddrInfo build() {
        return null;
    }
}
