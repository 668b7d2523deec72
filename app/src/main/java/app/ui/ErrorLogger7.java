/*
 * Logging sink taking a tag, a message and a throwable, at error and warning levels.
 */
package app.ui;

/** Reports errors and warnings. */
public interface ErrorLogger7 {

  void logError(String tag, String message, Throwable throwable);

  void logWarning(String tag, String message, Throwable throwable);
}
