/*
 * Lets an item expose its data state as an untyped Object.
 */
package app.ui;

public interface StatefulItem {
    /**
     * 获取数据状态
     */
    Object getState();
}
