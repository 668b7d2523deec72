package app.ui;

/**
 * Singleton reference to refreshState; reads go through AssemListStates.getRefreshState, not a
 * field.
 */
public final class RefreshStateProperty16 extends PropertyReference {
   public static final RefreshStateProperty16 INSTANCE = new RefreshStateProperty16();

   public RefreshStateProperty16() {
      super(AssemViewModel4.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return AssemListStates.getRefreshState((AssemViewModel4)receiver);
   }
}
