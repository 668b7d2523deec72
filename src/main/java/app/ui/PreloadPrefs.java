/*
 * Opens the Keva repository at most once, behind a double-checked lock, and clears it when the
 * stored version_name differs from the app's, then stores the new name. The two concurrent key
 * sets are created with the class.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

/**
 * 启动期视图预加载使用的 Keva 存储，应用版本变化时清空。
 */
public final class PreloadPrefs {

    public static final ConcurrentHashSet pendingKeys;
    public static final ConcurrentHashSet doneKeys;
    public static Keva keva;

    static {
        pendingKeys = new ConcurrentHashSet<>();
        doneKeys = new ConcurrentHashSet<>();
    }

    public final static Keva getKeva() {
        Keva localKeva = keva;
        // The fast path skips the lock once keva is set. The second null check inside the lock
        // stops two threads from opening and version-checking the repository twice.
        if (localKeva != null) {
            return localKeva;
        }

        synchronized (PreloadPrefs.class) {
            Keva obj = keva;
            if (obj == null) {
                Keva repoSync = KevaImpl.getRepoSync("StartupJankViewPreloadMissOpt", 0);

                keva = repoSync;
                String localVersionName = repoSync.getString("version_name", null);
                String appVersionName = AppContextHolder20.getVersionName();

                // A missing stored version (null) also differs from a non-null app version, so a
                // fresh repository is cleared and stamped too.
                if (!TextUtils.equals(localVersionName, appVersionName)) {
                    repoSync.clear();
                    keva.storeStringJustDisk("version_name", appVersionName);
                }
            }

            return keva;
        }
    }
}
