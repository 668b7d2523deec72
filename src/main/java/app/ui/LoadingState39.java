/*
 * Fetch state named "loading", shared through INSTANCE.
 */
package app.ui;

// 正在加载中
public final class LoadingState39 extends FetchKind {

    public static final LoadingState39 INSTANCE = new LoadingState39();

    public LoadingState39() {
        super("loading");
    }
}
