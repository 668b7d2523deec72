/*
 * Singleton Countable whose getViewId always returns R.id.msx.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class MsxViewIdProvider implements Countable {

    public static final MsxViewIdProvider INSTANCE = new MsxViewIdProvider();

    @Override public final int getViewId() {
        return R.id.msx;
    }
}
