/*
 * Hides a sticker move handler's help overlay when run, typically posted as a delayed task. It
 * clears the handler's helpVisible flag, then invalidates the sticker view so the next draw
 * reflects the change. Throwables are rethrown unless ExceptionFilter marks them ignorable, and
 * TraceLogger brackets the work.
 */
package app.ui;

public final class AutoDismissRunnable implements Runnable {
   public final TextStickerMoveHandler moveHandler;

   public AutoDismissRunnable(TextStickerMoveHandler moveHandler) {
      this.moveHandler = moveHandler;
   }

   @Override
   public final void run() {
      TraceLogger.begin("TextStickerMoveHandler$AutoDismissRunable@2f64.run");
      try {
         TextStickerMoveHandler handler = this.moveHandler;
         handler.helpVisible = false;
         TextStickerView view = handler.stickerView;
         // stickerView can be null; then only the flag changes and no redraw is requested.
         if (view != null) {
            view.invalidate();
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("TextStickerMoveHandler$AutoDismissRunable@2f64.run");
   }
}
