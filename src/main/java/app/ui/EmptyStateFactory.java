/*
 * Builds a fresh HistoryRecordPage from 0, true and a new empty list on each call.
 */
package app.ui;

import java.util.ArrayList;

public final class EmptyStateFactory {
    public static final HistoryRecordPage create() {
        return new HistoryRecordPage(0, true, new ArrayList<>());
    }
}
