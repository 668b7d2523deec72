/*
 * Feed item spec with type 27 and helper-supplied sections, diff callback and preload task.
 */
package app.ui

public object FeedTabTypeDefault : FeedItemSpec(27, { AwemeListFactory.getFeedTabVideoSections() }, { AwemeFeedDiffUtilParamHelper.getFeedTabVideoDiffCallBack() }, { AwemePreloadTaskHelper.getFeedTabVideoPreloadTask() }) {
}
