/*
 * Passes every widget event whose action is not Logout; input that is not a WidgetEvent throws on
 * the cast.
 */
package app.ui;

public final class NotLogoutPredicate<T> implements Predicate2 {
   public static final NotLogoutPredicate INSTANCE = new NotLogoutPredicate<>();

   @Override
   public final boolean test(Object it) {
      return ((WidgetEvent)it).action != AccountAction.Logout;
   }
}
