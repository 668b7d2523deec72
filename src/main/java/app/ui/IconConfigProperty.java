/*
 * Property reference for CustomDotTaskState.iconConfig. The constructor registers the owner class,
 * the name and the getter signature. The get method casts the receiver to CustomDotTaskState, so
 * any other type throws ClassCastException.
 */
package app.ui;

public final class IconConfigProperty extends PropertyAccessor {
   public static final IconConfigProperty INSTANCE = new IconConfigProperty();

   public IconConfigProperty() {
      super(CustomDotTaskState.class, "iconConfig", "getIconConfig()Lcom/ss/android/ugc/aweme/ecommerce/mall/customdot/IconConfigV2;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((CustomDotTaskState)receiver).iconConfig;
   }
}
