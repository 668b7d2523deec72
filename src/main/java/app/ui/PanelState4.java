/*
 * Holds a loading flag, adapter and data source for a list; its scroll listener is built once with
 * this state.
 */
package app.ui;

public final class PanelState4 {
    public boolean loading;
    public RecommendAdapter adapter;
    public LoadMoreDataSource dataSource;
    public final LoadMoreScrollListenerB scrollListener = new LoadMoreScrollListenerB(this);

    public PanelState4() {
    }
}
