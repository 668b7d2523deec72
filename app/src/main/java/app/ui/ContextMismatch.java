/*
 * Two kinds of context mismatch: an activity phase conflict, or an inflate context differing from
 * the preload context.
 */
package app.ui;

public enum ContextMismatch {
    ACTIVITY_CONTEXT_PHASE,
    INFLATE_CONTEXT_NOT_MATCH_PRELOAD_CONTEXT;

    private ContextMismatch() {}
}
