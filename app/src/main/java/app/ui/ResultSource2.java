/*
 * Tells where a probe result came from; only CURRENT_RESULT and FROM_MEMORY_CACHE pass the
 * validity checks.
 */
package app.ui;

public enum ResultSource2 {
    CURRENT_RESULT,
    FROM_MEMORY_CACHE,
    FROM_FILE_CACHE,
    FROM_RECOMMEND_LEVEL
}
