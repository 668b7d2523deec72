/*
 * Copies a patch's docId and alaSrc into the request data's idParams under the keys "docId" and
 * "alaSrc". A null value is skipped, so any existing entry under that key is kept.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;

public final class PatchIdsFiller {
    public static final int defaultValue = 0;

    public static void putIds(DynamicPatch patch, SearchRequestData data) {
        // Any throwable from the getters or the map is rethrown unchanged, not wrapped.
        try {
            String docId = patch.getDocId();
            if (docId != null) {
                data.idParams.put("docId", docId);
            }
            String alaSrc = patch.getAlaSrc();
            if (alaSrc != null) {
                data.idParams.put("alaSrc", alaSrc);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
