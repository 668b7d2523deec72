package app.ui;

/**
 * Maps a fragment status to its loading state:
 *  - status 1 → SPINNER_LOADING
 *  - status 0/2/3/4 → NORMAL
 *  - anything else or null → null
 */
public final class HighlightLoadingStateMapper {
    public static final HighlightLoadState toLoadingState(Integer fragmentStatus) {
        // Unknown statuses also return null, so a null result does not tell a missing status from
        // an unmapped one.
        if (fragmentStatus == null) return null;
        if (fragmentStatus == 1) return HighlightLoadState.SPINNER_LOADING;
        // These comparisons unbox to int, so they match by value; null was handled above.
        if (fragmentStatus == 2 || fragmentStatus == 3 || fragmentStatus == 0 || fragmentStatus == 4) {
            return HighlightLoadState.NORMAL;
        }
        return null;
    }
}
