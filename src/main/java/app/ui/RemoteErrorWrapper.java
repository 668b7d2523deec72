/*
 * Classifies a remote failure, passing 13 as the default error code. A client error is CLIENT, and
 * otherwise the category follows network connectivity.
 */
package app.ui;

public final class RemoteErrorWrapper extends BaseErrorWrapper {
   public RemoteErrorWrapper(Throwable error) {
      super(error);
   }

   @Override
   public final int getErrorCode() {
      Throwable error = this.getThrowable();
      return CompileErrorHelper.errorCodeOrDefault(13, error);
   }

   @Override
   public final ErrorCategory4 getErrorCategory() {
      if (CompileErrorHelper.isClientError(this.throwable)) {
         return ErrorCategory4.CLIENT;
      }

      boolean connected;
      try {
         // If the connectivity check throws, the device is treated as offline.
         connected = NetworkMonitor.INSTANCE.isConnected();
      } catch (Exception e) {
         connected = false;
      }

      // A connected device gives CLIENT, so SERVER is returned only when offline or when the check
      // failed.
      if (connected) {
         return ErrorCategory4.CLIENT;
      }

      return ErrorCategory4.SERVER;
   }
}
