/*
 * Maps any object to true when it is a SceneEvent, and to false otherwise, null included.
 */
package app.ui;

public final class InstanceOfFilter<T, R> implements Function3 {
   public static final InstanceOfFilter INSTANCE = new InstanceOfFilter<>();

   @Override
   public final Object apply(Object it) {
      return Boolean.valueOf(it instanceof SceneEvent);
   }
}
