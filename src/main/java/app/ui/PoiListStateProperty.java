/*
 * Property reference that reads the listState field directly from a PoiClaimListState, unlike the
 * refreshState references that go through a helper. It is kept as one shared INSTANCE.
 */
package app.ui;

public final class PoiListStateProperty extends PropertyReferenceBase {
   public static final PoiListStateProperty INSTANCE = new PoiListStateProperty();

   public PoiListStateProperty() {
      super(PoiClaimListState.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      PoiClaimListState state = (PoiClaimListState)receiver;
      return state.listState;
   }
}
