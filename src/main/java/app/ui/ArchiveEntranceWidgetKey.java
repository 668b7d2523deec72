/*
 * Singleton WidgetKey named "ArchiveEntranceWidget", used as a shared identity for that widget.
 */
package app.ui;

public final class ArchiveEntranceWidgetKey extends WidgetKey {
   public static final ArchiveEntranceWidgetKey INSTANCE = new ArchiveEntranceWidgetKey();

   public ArchiveEntranceWidgetKey() {
      super("ArchiveEntranceWidget");
   }
}
