/*
 * Shared RecommendLabelDecision constants: DENIED and ALLOWED differ only in the first flag, and
 * each _SILENT variant sets the third flag to true; INSTANCE is the singleton exposed as
 * RecommendLabelHandler.DEFAULT.
 */
package app.ui;

public final class RecommendLabelResult {
    public static final RecommendLabelResult INSTANCE = new RecommendLabelResult();
    public static final RecommendLabelDecision DENIED = new RecommendLabelDecision(false, null, false, null, 12);
    public static final RecommendLabelDecision DENIED_SILENT = new RecommendLabelDecision(false, null, true, null, 8);
    public static final RecommendLabelDecision ALLOWED = new RecommendLabelDecision(true, null, false, null, 12);
    public static final RecommendLabelDecision ALLOWED_SILENT = new RecommendLabelDecision(true, null, true, null, 8);
}
