/*
 * ContextWriter that ignores every key and value written to it.
 */
package app.ui;

public final class NoOpWriter implements ContextWriter {
   @Override
   public final void write(ContextKey key, String value) {
      // no-op
   }
}
