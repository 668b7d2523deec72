/*
 * Singleton unbound property reference to the refreshState of a PoiVideoListItemState, read
 * through PoiVideoListStates.
 */
package app.ui;

public final class PoiRefreshStateProperty extends UnboundPropertyReference {
   public static final PoiRefreshStateProperty INSTANCE = new PoiRefreshStateProperty();

   public PoiRefreshStateProperty() {
      super(PoiVideoListItemState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   /**
    * get throws ClassCastException if passed another state type.
    */
   @Override
   public final Object get(Object state) {
      return PoiVideoListStates.getRefreshState((PoiVideoListItemState)state);
   }
}
