/*
 * Immutable holder for two strings with an int between them, all set once by the constructor and
 * read through public final fields.
 */
package app.ui;

public final class DraftTriple {
   public final String first;
   public final int second;
   public final String third;

   public DraftTriple(String first, int second, String third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
