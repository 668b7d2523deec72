/*
 * NamedTag whose name is "close", with one shared INSTANCE built when the class initializes.
 */
package app.ui;

public final class CloseTag extends NamedTag {
   public static final CloseTag INSTANCE;

   public CloseTag() {
      super("close");
   }

   static {
      CloseTag tag = new CloseTag();
      INSTANCE = tag;
   }
}
