/*
 * Property reference that reads the releaseWindowListener UI event from AIPlaygroundPromptState;
 * get casts its argument, so other types throw ClassCastException.
 */
package app.ui;

public final class ReleaseWindowListenerProperty extends PropertyReference3 {
   public static final ReleaseWindowListenerProperty INSTANCE = new ReleaseWindowListenerProperty();

   @Override
   public final Object get(Object state) {
      return ((AIPlaygroundPromptState) state).releaseWindowListener;
   }

   public ReleaseWindowListenerProperty() {
      super(AIPlaygroundPromptState.class, "releaseWindowListener", "getReleaseWindowListener()Lcom/bytedance/als/ui/state/UIEvent;", 0);
   }
}
