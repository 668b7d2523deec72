/*
 * Opens one Keva repository, named by a fixed string, when the class initialises.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class PoiKevaStore {
    public static final Keva repo;

    static {
        Object o = PoiKevaStore.repo;
        repo = Keva.getRepo("Poi-Keva");
    }
}
