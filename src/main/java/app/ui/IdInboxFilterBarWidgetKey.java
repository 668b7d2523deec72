/*
 * Singleton WidgetKey named "IDInboxFilterBarWidget", a shared identity for that widget.
 */
package app.ui;

public final class IdInboxFilterBarWidgetKey extends WidgetKey {
   public static final IdInboxFilterBarWidgetKey INSTANCE = new IdInboxFilterBarWidgetKey();

   public IdInboxFilterBarWidgetKey() {
      super("IDInboxFilterBarWidget");
   }
}
