/*
 * A property reference for loadMoreState on AssemViewModel4. Unlike the field-backed references,
 * get delegates to AssemListStates.getLoadMoreState for the receiver.
 */
package app.ui;

public final class LoadMoreStateProperty7 extends PropertyReference {
   public static final LoadMoreStateProperty7 INSTANCE = new LoadMoreStateProperty7();

   public LoadMoreStateProperty7() {
      super(AssemViewModel4.class, "loadMoreState", "getLoadMoreState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return AssemListStates.getLoadMoreState((AssemViewModel4)receiver);
   }
}
