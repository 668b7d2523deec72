/*
 * Abstract base of load-more states, each holding a fixed name string.
 */
package app.ui;

/**
 * 页面加载更多状态机
 */
public abstract class LoadMoreState5 {
    public final String name;
    public LoadMoreState5(String name) {
        this.name = name;
    }
}
