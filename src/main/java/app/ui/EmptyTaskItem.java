/*
 * Task item that adds nothing to the base item.
 */
package app.ui;

/**
 * EmptyTaskItem 数据体
 */
public final class EmptyTaskItem extends TaskItemBase {
    public EmptyTaskItem() {
        super();
    }
}
