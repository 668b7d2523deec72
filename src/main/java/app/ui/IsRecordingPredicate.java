/*
 * No-argument Kotlin function reference bound to an AudioRecordPresenterImpl; invoke returns its
 * isRecording() result boxed as a Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsRecordingPredicate extends FunctionReferenceBase implements Function0 {
   public IsRecordingPredicate(AudioRecordPresenterImpl presenter) {
      super(0, presenter, AudioRecordPresenterImpl.class, "isRecording", "isRecording()Z", 0);
   }

   @Override
   public final Object invoke() {
      return ((AudioRecordPresenterImpl)this.receiver).isRecording();
   }
}
