/*
 * Load-more success state named "load_more_success" that keeps the MixMallRequest passed in.
 */
package app.ui;

// 加载更多成功，携带对应的请求参数
public final class LoadMoreSuccess extends LoadMoreState5 {

    public final MixMallRequest request;

    public LoadMoreSuccess(MixMallRequest request) {
        super("load_more_success");
        this.request = request;
    }
}
