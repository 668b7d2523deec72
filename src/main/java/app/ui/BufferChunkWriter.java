/*
 * Forwards each encoded ByteBuffer chunk to a compile task. It first stamps the task's watchdog
 * with the write time, then wraps the buffer as a data chunk and passes it to the task with its
 * offset, size, finish flag and the result.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;

public final class BufferChunkWriter implements BufferWriter {
   public final CompileTask session;
   public final SynthetiseResult synthetiseResult;

   public BufferChunkWriter(CompileTask task, SynthetiseResult synthetiseResult) {
      this.session = task;
      this.synthetiseResult = synthetiseResult;
   }

   @Override
   public final void writeBuffer(ByteBuffer buffer, long offset, int size, boolean isFinished) throws InterruptedException, ExecutionException {
      SynthesisWatchdog watchdog = this.session.progressTracker;
      // The watchdog is updated before the task produces data, so its last-write time is already
      // current if produceData takes long.
      watchdog.writeBuffer(buffer, offset, size, isFinished);
      CompileTask task = this.session;
      ByteBufferDataChunk chunk = new ByteBufferDataChunk(buffer);
      task.produceData(chunk, offset, size, isFinished, this.synthetiseResult);
   }
}
