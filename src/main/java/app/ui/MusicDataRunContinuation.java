/*
 * Holds the suspended state of MusicTrackInitializer.run. Resuming it re-enters run with this
 * object, wrapped in a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.gamora.editorpro.newload.task.MusicDataTask",
   f = "MusicDataTask.kt",
   l = {58},
   m = "run"
)
public final class MusicDataRunContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final MusicTrackInitializer initializer;

   public MusicDataRunContinuation(MusicTrackInitializer initializer, Continuation<? super MusicDataRunContinuation> completion) {
      super((Continuation) completion);
      this.initializer = initializer;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceSection.begin("MusicDataTask@9045.run$1");
      this.result = value;
      // Sets the sign bit of label before calling run with this object, so run receives the stored
      // result together with the marked label on re-entry.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.initializer.run(this);
      // The value run produced is returned unchanged after the trace section is closed.
      TraceSection.end("MusicDataTask@9045.run$1");
      return outcome;
   }
}
