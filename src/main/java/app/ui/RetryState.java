/*
 * Singleton result code 101; toString prints RetryState(101).
 */
package app.ui;

public final class RetryState extends StoryResultCode {
   public static final RetryState INSTANCE = new RetryState();

   public RetryState() {
      super(101);
   }
}
