/*
 * Outcome of one interceptor: whether it blocks, whether it may be retried, and an error code and
 * message.
 */
package app.ui;

public interface InterceptResult {
   int getErrorCode();

   String getErrorMsg();

   boolean isBlocked();

   boolean isRetryable();
}
