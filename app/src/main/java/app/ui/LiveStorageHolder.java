/*
 * Lazily opens the "live_storage" Keva repository once; the volatile field plus double-checked
 * locking keeps concurrent first calls from opening it twice.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class LiveStorageHolder {

    public static volatile Keva repo = null;

    public static Keva getRepo() {
        if (repo == null) {
            // 双重检查锁定
            synchronized (LiveStorageHolder.class) {
                if (repo == null) {
                    repo = Keva.getRepo("live_storage");
                }
            }
        }

        return repo;
    }
}
