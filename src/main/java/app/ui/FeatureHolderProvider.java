/*
 * Lazily creates and returns one of two shared RecommendGiftWrapper holders: one for callers that
 * are the current anchor and one for everyone else.
 */
package app.ui;

public final class FeatureHolderProvider {

    public static RecommendGiftWrapper getFeatureHolder(boolean isAnchor) {
        if (isAnchor) {
            if (RecommendGiftWrapper.instance == null) {
                RecommendGiftWrapper.instance = new RecommendGiftWrapper();
            }
            return RecommendGiftWrapper.instance;
        }
        // Non-anchor callers get a separate instance, so their cached recommendations stay apart
        // from the anchor's.
        if (RecommendGiftWrapper.fallbackInstance == null) {
            RecommendGiftWrapper.fallbackInstance = new RecommendGiftWrapper();
        }
        return RecommendGiftWrapper.fallbackInstance;
    }
}
