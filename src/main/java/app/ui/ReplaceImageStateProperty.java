/*
 * Property reference that reads the replaceImageState UI event from a MaterialListState; the
 * constructor passes the owner type, name and getter descriptor to the base.
 */
package app.ui;

public final class ReplaceImageStateProperty extends PropertyReference3 {
   public static final ReplaceImageStateProperty INSTANCE = new ReplaceImageStateProperty();

   @Override
   public final Object get(Object state) {
      return ((MaterialListState) state).replaceImageState;
   }

   public ReplaceImageStateProperty() {
      super(MaterialListState.class, "replaceImageState", "getReplaceImageState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }
}
