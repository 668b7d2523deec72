/*
 * Lets a diffable list item also hand out its skeleton layout data.
 */
package app.ui;

/**
 * 提供布局数据的消息项。
 */
public interface MessageLeftIconHost extends DiffItem2 {
    SkeletonLayoutData getLayoutData();
}
