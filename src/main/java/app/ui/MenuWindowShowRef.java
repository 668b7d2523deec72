/*
 * Read-only property reference that returns the menuWindowShow field of a TakoFragmentState
 * receiver, shared through INSTANCE.
 */
package app.ui;

public final class MenuWindowShowRef extends PropertyReference {
   public static final MenuWindowShowRef INSTANCE = new MenuWindowShowRef();

   @Override
   public final Object get(Object receiver) {
      return ((TakoFragmentState)receiver).menuWindowShow;
   }

   public MenuWindowShowRef() {
      super(TakoFragmentState.class, "menuWindowShow", "getMenuWindowShow()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
