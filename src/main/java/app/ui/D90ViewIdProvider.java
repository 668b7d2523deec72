/*
 * Singleton Countable whose getViewId always returns R.id.d90.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class D90ViewIdProvider implements Countable {

    public static final D90ViewIdProvider INSTANCE = new D90ViewIdProvider();

    @Override public final int getViewId() {
        return R.id.d90;
    }
}
