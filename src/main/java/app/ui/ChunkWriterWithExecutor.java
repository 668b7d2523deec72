/*
 * Hands each encoded byte array to a compile task after recording the write on the task's
 * watchdog. A flag decides the path: either the write goes to the task's executor, or the chunk is
 * uploaded on the calling thread.
 */
package app.ui;

import Y.ARunnableS0S0311100_15;

import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class ChunkWriterWithExecutor implements EncodeBufferCallback {
   public final DMVideoCompileTask session;
   public final SynthetiseResult synthetiseResult;

   public ChunkWriterWithExecutor(DMVideoCompileTask task, SynthetiseResult synthetiseResult) {
      this.session = task;
      this.synthetiseResult = synthetiseResult;
   }

   @Override
   public final void onEncodeBuffer(byte[] data, long offset, int size, boolean isFinished) throws InterruptedException, ExecutionException {
      SynthesisWatchdog watchdog = this.session.compileRecord;
      watchdog.onEncodeBuffer(data, offset, size, isFinished);
      // When the flag is set the write runs on the executor. Otherwise uploadChunk runs
      // synchronously on the encoder's thread.
      if ((Boolean) ChunkFlagHolder.flag.getValue()) {
         StreamUploadTask uploadTask = this.session.uploadTask;
         boolean shouldWait;
         if (uploadTask != null) {
            // The upload task is consulted before the submit. Without an upload task, shouldWait
            // is false and the encoder never blocks here.
            shouldWait = uploadTask.shouldWait(size, offset, isFinished);
         } else {
            shouldWait = false;
         }

         DMVideoCompileTask task = this.session;
         Future<?> future = task.executor.submit(new ARunnableS0S0311100_15(task, data, offset, size, isFinished, this.synthetiseResult, 1));
         // Block until the chunk is written when the upload task asks to wait
         if (shouldWait) {
            // future.get rethrows a failed write as an ExecutionException, which reaches the
            // encoder through this method's throws clause.
            future.get();
         }
      } else {
         DMVideoCompileTask task = this.session;
         FileProduceRequest request = new FileProduceRequest(data);
         task.uploadChunk(request, offset, size, isFinished, this.synthetiseResult);
      }
   }
}
