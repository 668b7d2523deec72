/*
 * Reader that resolves every key to null. ShortVideoFactory returns it for a null context.
 */
package app.ui;

public final class NullReader implements PublishRequest2 {
   @Override
   public final String resolve(ContextKey key) {
      return null;
   }
}
