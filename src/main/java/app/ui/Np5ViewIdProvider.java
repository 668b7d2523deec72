/*
 * Singleton Countable whose getViewId always returns R.id.np5.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class Np5ViewIdProvider implements Countable {

    public static final Np5ViewIdProvider INSTANCE = new Np5ViewIdProvider();

    @Override public final int getViewId() {
        return R.id.np5;
    }
}
