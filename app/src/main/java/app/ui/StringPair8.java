/*
 * Immutable holder of two strings, both set once in the constructor.
 */
package app.ui;

public final class StringPair8 {
   public final String first;
   public final String second;

   public StringPair8(String first, String second) {
      this.first = first;
      this.second = second;
   }
}
