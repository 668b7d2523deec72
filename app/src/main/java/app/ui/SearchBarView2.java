/*
 * Search bar view contract: focus, enabled state, query and hint text, a visibility LiveData
 * source and an effect callback.
 */
package app.ui;

// 独立搜索栏视图
public interface SearchBarView2 extends ComponentMarker {
    void clearFocus();
    LiveDataSourceAdapter<Boolean> getVisible();
    void setEnabledState(boolean enabled);
    void setListener(EffectSearchCallback effectSearchCallback);
    void setQuery(String query);
    void setTextAndHint(String text, String hint);
}
