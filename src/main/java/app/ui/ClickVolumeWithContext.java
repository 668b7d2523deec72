/*
 * One-argument Kotlin function reference bound to an AudioRecordController2; invoke casts its
 * argument to android Context and calls clickVolume with it, returning Unit.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickVolumeWithContext extends FunctionReferenceBase implements Function1 {
   public ClickVolumeWithContext(AudioRecordController2 audioRecordController2) {
      super(1, audioRecordController2, AudioRecordController2.class, "clickVolume", "clickVolume(Landroid/content/Context;)V", 0);
   }

   /**
    * A non-Context argument throws ClassCastException, while null passes the cast unchanged.
    */
   @Override
   public final Object invoke(Object context) {
      ((AudioRecordController2)this.receiver).clickVolume((Context)context);
      return Unit.INSTANCE;
   }
}
