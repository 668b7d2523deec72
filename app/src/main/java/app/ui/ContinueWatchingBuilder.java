/*
 * Wire builder type paired with ContinueWatching through Message.Builder's type parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ContinueWatchingBuilder extends Message.Builder<ContinueWatching, ContinueWatchingBuilder> {
    public ContinueWatching build() {
        return null;
    }
}
