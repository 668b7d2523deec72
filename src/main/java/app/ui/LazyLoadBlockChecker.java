/*
 * Reports whether the given name is enabled in the lazy-load block list singleton.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.watchlive.enterroom.LazyLoadBlockList;

public final class LazyLoadBlockChecker {

    public static boolean isBlocked(String content) {
        return LazyLoadBlockList.INSTANCE.enable(content);
    }

}
