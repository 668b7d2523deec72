/*
 * Property reference that reads refreshState of a PoiClaimListState through a shared extension
 * helper rather than a field. A single instance is kept in INSTANCE.
 */
package app.ui;

public final class PoiClaimRefreshStateProperty extends PropertyReferenceBase {
   public static final PoiClaimRefreshStateProperty INSTANCE = new PoiClaimRefreshStateProperty();

   public PoiClaimRefreshStateProperty() {
      super(PoiClaimListState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      PoiClaimListState state = (PoiClaimListState)receiver;
      return ListStateExtensions.getRefreshState(state);
   }
}
