/*
 * ContainerInfo that does nothing: it reports a null container type, is never open, and open,
 * close, reload and dismiss have no effect.
 */
package app.ui;

public final class NoOpDrawerContainer implements ContainerInfo {
   @Override
   public final ContainerType getContainerType() {
      return null;
   }

   @Override
   public final boolean isOpen() {
      return false;
   }

   @Override
   public final void open() {
   }

   @Override
   public final void close() {
   }

   @Override
   public final void reload() {
   }

   @Override
   public final void dismiss() {
   }
}
