/*
 * Base class holding one immutable name string, which subclasses set once through the constructor.
 */
package app.ui;

public abstract class NamedTag {
   public final String name;

   public NamedTag(String name) {
      this.name = name;
   }
}
