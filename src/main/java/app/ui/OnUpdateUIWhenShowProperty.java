package app.ui;

/**
 * Singleton reference to AlveVexLeftState.onUpdateUIWhenShow; get casts the state, so other
 * types throw.
 */
public final class OnUpdateUIWhenShowProperty extends PropertyReference {
   public static final OnUpdateUIWhenShowProperty INSTANCE = new OnUpdateUIWhenShowProperty();

   @Override
   public  Object get(Object state) {
      return ((AlveVexLeftState)state).onUpdateUIWhenShow;
   }

   public OnUpdateUIWhenShowProperty() {
      super(AlveVexLeftState.class, "onUpdateUIWhenShow", "getOnUpdateUIWhenShow()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
