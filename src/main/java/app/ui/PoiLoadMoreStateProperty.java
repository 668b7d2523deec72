/*
 * Singleton unbound property reference to the loadMoreState of a PoiVideoListItemState, read
 * through PoiVideoListStates.
 */
package app.ui;

public final class PoiLoadMoreStateProperty extends UnboundPropertyReference {
   public static final PoiLoadMoreStateProperty INSTANCE = new PoiLoadMoreStateProperty();

   public PoiLoadMoreStateProperty() {
      super(PoiVideoListItemState.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object state) {
      return PoiVideoListStates.getLoadMoreState((PoiVideoListItemState)state);
   }
}
