/*
 * Supplies one shared INSTANCE of a ChipSelectionCallback subclass that adds no members.
 */
package app.ui;

/**
 * ChipSelectionCallback 的默认单例实现。
 */
public final class DefaultTabCallback extends ChipSelectionCallback {
    public static final DefaultTabCallback INSTANCE = new DefaultTabCallback();

}
