/*
 * Singleton Countable that always supplies one fixed view id resource, the bubble id.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ChatBubbleIdProvider implements Countable {
    public static final ChatBubbleIdProvider INSTANCE = new ChatBubbleIdProvider();

    @Override
    public int getViewId() {
        return R.id.bbk;
    }
}
