/*
 * Singleton Countable that always supplies one fixed view id resource.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ChatAltIdProvider implements Countable {
    public static final ChatAltIdProvider INSTANCE = new ChatAltIdProvider();

    @Override
    public int getViewId() {
        return R.id.nog;
    }
}
