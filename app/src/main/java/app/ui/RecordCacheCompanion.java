/*
 * Empty holder referenced as OutreachRecordCache.Companion; it has no state.
 */
package app.ui;

public final class RecordCacheCompanion {

    public RecordCacheCompanion() {
    }
}
