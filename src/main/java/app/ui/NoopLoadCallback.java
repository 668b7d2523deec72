/*
 * Thumbnail callback whose start, success and failure hooks all do nothing.
 */
package app.ui;

public final class NoopLoadCallback implements ThumbnailCallback {
   @Override
   public final void onFailure(Throwable error) {
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onSuccess() {
   }
}
