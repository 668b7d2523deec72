/*
 * A PaddingSource whose getPadding never returns a value and throws a NullPointerException on
 * every call.
 */
package app.ui;

public final class EmptyPaddingSource implements PaddingSource {
   @Override
   public final Padding3 getPadding() {
      throw null;
   }
}
