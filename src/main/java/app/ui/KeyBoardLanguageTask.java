/*
 * Shared Runnable that loads the keyboard language list inside a trace section; throwables the
 * filter marks as ignorable are dropped, and others propagate to the caller.
 */
package app.ui;

public final class KeyBoardLanguageTask implements Runnable {
   public static final KeyBoardLanguageTask INSTANCE = new KeyBoardLanguageTask();

   @Override
   public final void run() {
      TraceSection.begin("MusicRequestDataProvider$Companion@c13c.provideKeyBoardLanguageList$2");

      try {
         SystemInfoCollector.loadKeyboardLanguages();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldIgnore(e)) {
            throw e;
         }
      }

      TraceSection.end("MusicRequestDataProvider$Companion@c13c.provideKeyBoardLanguageList$2");
   }
}
