/*
 * Picks the chat detail background and surface attributes from FeatureFlags89.isNewStyle.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ChatDetailUIConfigProvider {
    public static final ChatDetailUIConfig getChatDetailUIConfig() {
        // Builds a new config on each call; value equality makes calls under the same flag state
        // compare equal.
        return FeatureFlags89.isNewStyle() ? new ChatDetailUIConfig(R.attr.yw, R.attr.a0o) : new ChatDetailUIConfig(R.attr.yz, R.attr.yy);
    }
}
