package app.ui;

import com.bytedance.keva.Keva;

/**
 * Holds the Keva repository for series creation.
 */
public final class SeriesCreationCache {

    /** The shared Keva repository for series creation persistence. */
    public static final Keva repo;

    static {
        // Reads the field before it is assigned; the value is not used.
        Object ignored = SeriesCreationCache.repo;
        // Opens the Keva repository named series_creation once, on first use of this class.
        repo = Keva.getRepo("series_creation");
    }
}
