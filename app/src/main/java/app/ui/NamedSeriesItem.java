/*
 * Abstract base that stores a name once at construction; getName returns it unchanged.
 */
package app.ui;

public abstract class NamedSeriesItem {
   public final String name;

   public NamedSeriesItem(String name) {
      this.name = name;
   }

   public String getName() {
      return this.name;
   }
}
