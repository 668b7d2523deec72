/*
 * Passes each encoded byte array straight to the compile task on the calling thread, after
 * recording the write time on the task's watchdog.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult;

import java.util.concurrent.ExecutionException;

public final class DirectChunkWriter implements EncodeBufferCallback {
   public final CompileTask session;
   public final SynthetiseResult synthetiseResult;

   public DirectChunkWriter(CompileTask task, SynthetiseResult synthetiseResult) {
      this.session = task;
      this.synthetiseResult = synthetiseResult;
   }

   @Override
   public final void onEncodeBuffer(byte[] data, long offset, int size, boolean isFinished) throws InterruptedException, ExecutionException {
      SynthesisWatchdog watchdog = this.session.progressTracker;
      watchdog.onEncodeBuffer(data, offset, size, isFinished);
      CompileTask task = this.session;
      // Unlike BufferChunkWriter, the data arrives as a byte array and is wrapped in a
      // FileProduceRequest rather than a ByteBufferDataChunk.
      FileProduceRequest request = new FileProduceRequest(data);
      task.produceData(request, offset, size, isFinished, this.synthetiseResult);
   }
}
