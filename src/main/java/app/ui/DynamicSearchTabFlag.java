/*
 * The search tab is on only when the deferred dynamic_search_tab_show_type value equals 1; 0 or 2
 * both count as off.
 */
package app.ui;

/**
 * 动态搜索Tab实验
 */
public final class DynamicSearchTabFlag {
  public static final DeferredValue2<Object> showTypeLazy = LazyFactory2.createLazy(new DynamicSearchTabShowTypeProvider());

  public static boolean isDynamicSearchTabEnabled() {
    return ((Number)showTypeLazy.getValue()).intValue() == 1;
  }
}
