/*
 * Base row model carrying a view type and the row's position, which the task, reward and separator
 * rows extend.
 */
package app.ui;

/**
 * 成长任务列表项数据模型基类
 */
public class GrowthListItem {
    public int itemType;
    
    public int itemPosition;

}
