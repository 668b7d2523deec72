/*
 * Singleton whose get reads needShowTabView, a boxed Boolean according to its getter signature,
 * from a FragmentSwitchState argument.
 */
package app.ui;

public final class NeedShowTabViewProperty extends PropertyReference {
   public static final NeedShowTabViewProperty INSTANCE = new NeedShowTabViewProperty();

   @Override
   public  Object get(Object state) {
      return ((FragmentSwitchState)state).needShowTabView;
   }

   public NeedShowTabViewProperty() {
      super(FragmentSwitchState.class, "needShowTabView", "getNeedShowTabView()Ljava/lang/Boolean;", 0);
   }
}
