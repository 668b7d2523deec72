/*
 * Failure callback that logs one fixed message and ignores the error passed in.
 */
package app.ui

internal object QueryAllCustomTopicsConsumer : Consumer<Any?> {
    override fun accept(t: Any?) {
        ExploreLogger.log("ExploreTopicFeedApi") { "queryAllCustomTopics failed" }
    }
}
