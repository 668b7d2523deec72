/*
 * Property reference for CustomDotTaskState.badgeConfig. The constructor registers the owner
 * class, the name and the getter signature. The get method casts the receiver to
 * CustomDotTaskState, so any other type throws ClassCastException.
 */
package app.ui;

public final class BadgeConfigProperty extends PropertyAccessor {
   public static final BadgeConfigProperty INSTANCE = new BadgeConfigProperty();

   public BadgeConfigProperty() {
      super(CustomDotTaskState.class, "badgeConfig", "getBadgeConfig()Lcom/ss/android/ugc/aweme/ecommerce/mall/customdot/BadgeConfig;", 0);
   }

   @Override
   public final Object get(Object receiver) {
      return ((CustomDotTaskState)receiver).badgeConfig;
   }
}
