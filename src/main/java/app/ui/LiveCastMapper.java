/*
 * Casts each input to SceneBase; null passes through and any other type throws.
 */
package app.ui;

public final class LiveCastMapper<T, R> implements Function3 {
   public static final LiveCastMapper INSTANCE = new LiveCastMapper<>();

   @Override
   public final Object apply(Object it) {
      return (SceneBase)it;
   }
}
