/*
 * Singleton property reference to the closeDialog event of SubOnlyLiveVipListState; get casts the
 * given state and returns the event field as stored, possibly null.
 */
package app.ui;

public final class CloseDialogEventProperty extends StatePropertyReference {
   public static final CloseDialogEventProperty INSTANCE = new CloseDialogEventProperty();

   public CloseDialogEventProperty() {
      super(SubOnlyLiveVipListState.class, "closeDialog", "getCloseDialog()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((SubOnlyLiveVipListState)state).closeDialog;
   }
}
