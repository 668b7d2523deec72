/*
 * Holds a mutable static default ErrorHandler, which starts as a NoOpErrorHandler.
 */
package app.ui;

public final class ErrorHandlerHolder {
  public static ErrorHandler defaultHandler = (ErrorHandler)(new NoOpErrorHandler());

}
