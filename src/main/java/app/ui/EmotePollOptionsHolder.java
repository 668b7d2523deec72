/*
 * Holds a single EmotePollState in a final field.
 */
package app.ui;

public final class EmotePollOptionsHolder {
   public final EmotePollState options;

   public EmotePollOptionsHolder(EmotePollState options) {
      this.options = options;
   }
}
