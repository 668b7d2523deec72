/*
 * Runnable that writes a chunk of preloaded video data through the preload manager of a
 * VideoPreloadManagerAsync, either directly or after a hop onto that object's handler. Kinds 0 and
 * 2 both call writeData with the stored key, offset, file size, length and bytes, each under its
 * own trace label. Kind 1 does no writing itself: it builds a kind-2 copy and passes it to
 * runOnHandler, so the write runs wherever that handler runs it. None of these jobs uses
 * ExceptionFilter, so a throwable from writeData skips the matching end trace and propagates.
 */
package Y;

import app.ui.TraceLogger;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync;

public class ARunnableS0S1201200_23 implements Runnable {
   public final int kind;
   public Object target;
   public String key;
   public long offset;
   public long fileSize;
   public int length;
   public Object data;

   public ARunnableS0S1201200_23(VideoPreloadManagerAsync target, String key, long offset, long fileSize, int length, byte[] data, int kind) {
      this.kind = kind;
      this.target = target;
      this.key = key;
      this.offset = offset;
      this.fileSize = fileSize;
      this.length = length;
      // The byte array is stored by reference and not copied.
      this.data = data;
   }

   public static final void writeDataToFile(ARunnableS0S1201200_23 runnable) {
      VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) runnable.target;
      String key = runnable.key;
      long offset = runnable.offset;
      long fileSize = runnable.fileSize;
      int length = runnable.length;
      byte[] data = (byte[]) runnable.data;
      TraceLogger.begin("VideoPreloadManagerAsync@f0ac.writeDataToFile$1L");
      // Writes on whatever thread runs this runnable.
      manager.getPreloadManager().writeData(key, offset, fileSize, length, data);
      TraceLogger.end("VideoPreloadManagerAsync@f0ac.writeDataToFile$1L");
   }

   public static final void postWriteDataToFile(ARunnableS0S1201200_23 runnable) {
      VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) runnable.target;
      String key = runnable.key;
      long offset = runnable.offset;
      long fileSize = runnable.fileSize;
      int length = runnable.length;
      byte[] data = (byte[]) runnable.data;
      TraceLogger.begin("VideoPreloadManagerAsync@f0ac.writeDataToFile$2L");
      // The same array reference goes into the posted copy, so any change made to it before the
      // handler runs is what gets written.
      manager.runOnHandler(new ARunnableS0S1201200_23(manager, key, offset, fileSize, length, data, 2));
      TraceLogger.end("VideoPreloadManagerAsync@f0ac.writeDataToFile$2L");
   }

   public static final void writeDataToFileOnHandler(ARunnableS0S1201200_23 runnable) {
      VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) runnable.target;
      String key = runnable.key;
      long offset = runnable.offset;
      long fileSize = runnable.fileSize;
      int length = runnable.length;
      byte[] data = (byte[]) runnable.data;
      TraceLogger.begin("VideoPreloadManagerAsync@f0ac.writeDataToFile$2L$1L");
      // The same write as kind 0, reached only through the handler hop of kind 1.
      manager.getPreloadManager().writeData(key, offset, fileSize, length, data);
      TraceLogger.end("VideoPreloadManagerAsync@f0ac.writeDataToFile$2L$1L");
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            writeDataToFile(this);
            return;
         case 1:
            postWriteDataToFile(this);
            return;
         case 2:
            writeDataToFileOnHandler(this);
            return;
         default:
            return;
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.kind);
      builder.append("_");
      builder.append(super.toString());
      return builder.toString();
   }
}
