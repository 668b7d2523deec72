/*
 * Supplies a label read from the app's string resources and keeps it in a shared static field, so
 * later calls skip the resource lookup.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ArchiveLabelProvider implements LabelProvider7 {
    public static String cachedLabel;
    public static final ArchiveLabelProvider INSTANCE = new ArchiveLabelProvider();

    @Override
    public final String getLabel() {
        String cached = cachedLabel;
        // The lookup runs only while the cache is still null.
        if (cached == null) {
            cached = OfflineChecker.INSTANCE.getApplicationContext().getString(R.string.h_u);
            cachedLabel = cached;
        }
        return cached;
    }
}
