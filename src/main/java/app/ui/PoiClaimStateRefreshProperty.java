/*
 * Property reference that reads refreshState from a PoiClaimState through the shared list-state
 * helper, kept as one INSTANCE. It differs from the list-state variant only in receiver type.
 */
package app.ui;

public final class PoiClaimStateRefreshProperty extends PropertyReferenceBase {
   public static final PoiClaimStateRefreshProperty INSTANCE = new PoiClaimStateRefreshProperty();

   public PoiClaimStateRefreshProperty() {
      super(PoiClaimState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      PoiClaimState state = (PoiClaimState)receiver;
      return ListStateExtensions.getRefreshState(state);
   }
}
