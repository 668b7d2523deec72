/*
 * Turns the outcome of a model download task into a ModelState and hands it to the listener's
 * callback. A failure becomes a ModelErrorState with code -999. A success becomes a
 * DownloadSuccess, after which the listener is reset and the IntelligentManager, if present, is
 * released.
 */
package app.ui;

public final class ModelDownloadCallback implements TaskCallback {
   public final ModelStateListener listener;
   public final IntelligentManager intelligentManager;
   public ModelDownloadCallback(HighIntentModelDownloadRequest listener, IntelligentManager intelligentManager) {
      super();
      this.listener = listener;
      this.intelligentManager = intelligentManager;
   }

   @Override
   public final void onError(PitayaException exception) {
      String message = exception.getMessage();
      // A null exception message is replaced with the empty string.
      ModelError error = new ModelError(-999, message == null ? "" : message);
      this.listener.getCallback().invoke(new ModelErrorState(error));
   }

   @Override
   public final void onSuccess(Object result) {
      ModelSuccess success = new ModelSuccess(14);
      this.listener.getCallback().invoke(new DownloadSuccess(success));
      this.listener.reset();
      IntelligentManager manager = this.intelligentManager;
      if (manager != null) {
         manager.release(null);
      }

   }
}
