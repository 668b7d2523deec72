/*
 * No-argument function reference bound to an AudioRecordPanel; invoke returns the panel's
 * isRecording() result boxed as Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsRecordingQuery extends FunctionReferenceBase implements Function0 {
   public IsRecordingQuery(AudioRecordPanel panel) {
      super(0, panel, AudioRecordPanel.class, "isRecording", "isRecording()Z", 0);
   }

   @Override
   public final Object invoke() {
      return ((AudioRecordPanel)this.receiver).isRecording();
   }
}
