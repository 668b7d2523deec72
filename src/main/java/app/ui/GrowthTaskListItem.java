/*
 * List row wrapping a task entry whose expiry time startTimer checks.
 */
package app.ui;

import webcast.data.AnchorGrowTaskListItem;

/**
 * 任务列表项
 */
public final class GrowthTaskListItem extends GrowthListItem {
    public String itemKey = "";
    public AnchorGrowTaskListItem item;
}
