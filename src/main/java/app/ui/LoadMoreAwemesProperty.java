/*
 * Exposes TakoInnerState's loadMoreAwemes as a mutable property reference through one shared
 * INSTANCE. get reads the field. set casts the value to LoadState before storing it, so a value of
 * any other type throws ClassCastException.
 */
package app.ui;

public final class LoadMoreAwemesProperty extends MutablePropertyReference {
   public static final LoadMoreAwemesProperty INSTANCE = new LoadMoreAwemesProperty();

   @Override
   public final Object get(Object receiver) {
      return ((TakoInnerState)receiver).loadMoreAwemes;
   }

   @Override
   public final void set(Object receiver, Object value) {
      ((TakoInnerState)receiver).loadMoreAwemes = (LoadState)value;
   }

   public LoadMoreAwemesProperty() {
      super(TakoInnerState.class, "loadMoreAwemes", "getLoadMoreAwemes()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }
}
