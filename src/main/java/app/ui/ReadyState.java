/*
 * Singleton result code 100; toString prints ReadyState(100).
 */
package app.ui;

public final class ReadyState extends StoryResultCode {
   public static final ReadyState INSTANCE = new ReadyState();

   public ReadyState() {
      super(100);
   }
}
