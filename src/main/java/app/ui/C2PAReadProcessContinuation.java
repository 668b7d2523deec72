/*
 * Holds suspended-call state for the owner's handleIntent. When resumed, it calls handleIntent
 * again with a null intent and this continuation and returns whatever that call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.mediaselector.mediahandler.preprocess.C2PAReadTask", f = "C2PAReadTask.kt", l = {28}, m = "process")
public final class C2PAReadProcessContinuation extends SuspendContinuationImpl {
   public final ChooseMediaInterceptor owner;
   public int label;
   public Object result;
   public ShortVideoContext shortVideoContext;
   // These fields are neither read nor written in this class; only label, rawResult and owner are
   // used here.
   public Object paths;
   public MediaModel mediaModel;
   public Object input;
   public Object rawResult;

   public C2PAReadProcessContinuation(ChooseMediaInterceptor owner, Continuation<? super C2PAReadProcessContinuation> continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object state) {
      TraceSection.begin("C2PAReadTask@bb33.process$1");
      this.rawResult = state;
      // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so label 1
      // becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.handleIntent(null, this);
      TraceSection.end("C2PAReadTask@bb33.process$1");
      return outcome;
   }
}
