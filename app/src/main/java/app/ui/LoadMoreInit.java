/*
 * Initial load-more state named "load_more_init", shared through INSTANCE.
 */
package app.ui;

// 加载更多初始状态
public final class LoadMoreInit extends LoadMoreState5 {

    public static final LoadMoreInit INSTANCE = new LoadMoreInit();

    public LoadMoreInit() {
        super("load_more_init");
    }
}
