/*
 * Logs an error's message under the "my profile" tag between begin and end trace markers, through
 * one shared instance.
 */
package app.ui;

public final class OnPauseErrorLogger<T> implements Consumer2 {
   public static final OnPauseErrorLogger INSTANCE = new OnPauseErrorLogger<>();

   @Override
   public final void accept(Object error) {
      TraceLogger.begin("I18nMyProfileFragment@e77a.onPause$3");
      // Input that is not a Throwable fails the cast; a null message is logged as an empty string.
      String message = ((Throwable) error).getMessage();
      Logger.log("my profile", message == null ? "" : message);
      TraceLogger.end("I18nMyProfileFragment@e77a.onPause$3");
   }
}
