/*
 * Immutable history-list context, plus a lazily created map that starts empty and can be changed.
 */
package app.ui

data class HistoryListHierarchyData(val enterFrom: String, val sessionId: String, val scene: String) : DataSource, HierarchyData {
    val lazyValue = LazyFactory.create { HashMap<String, Any?>() }
}
