/*
 * Formats one log record and appends it to the shared writer on AutoPickFileLogger when run. The
 * line joins the time, a level letter, the tag and the message with " | " and ends with a newline.
 * Levels 5 and above also flush the writer. writeLog swallows any Exception from formatting or
 * writing, and run rethrows only throwables that ExceptionFilter does not count as ignorable.
 */
package app.ui;

import java.io.BufferedWriter;
import java.io.Writer;
import java.util.Date;

public final class AutoPickLogWriteTask implements Runnable {
   public final int level;
   public final String tag;
   public final String message;

   public AutoPickLogWriteTask(int level, String tag, String message) {
      this.level = level;
      this.tag = tag;
      this.message = message;
   }

   public final void writeLog() {
      try {
         String time = AutoPickFileLogger.timeFormat.format(new Date());
         // Priority letters follow android.util.Log levels (2 = VERBOSE ... 7 = ASSERT)
         String levelName;
         // Example: level 4 with tag T and message m writes "<time> | I | T | m". Any level
         // outside 2..7 prints "?".
         switch (this.level) {
            case 2:
               levelName = "V";
               break;
            case 3:
               levelName = "D";
               break;
            case 4:
               levelName = "I";
               break;
            case 5:
               levelName = "W";
               break;
            case 6:
               levelName = "E";
               break;
            case 7:
               levelName = "A";
               break;
            default:
               levelName = "?";
               break;
         }
         String line = StringBuilderHelper.build(StringBuilderHelper.obtain().append(time).append(" | ")
               .append(levelName).append(" | ").append(this.tag).append(" | ").append(this.message).append('\n'));
         Writer writer = AutoPickFileLogger.writer;
         // When no writer is set, the record is dropped without error.
         if (writer != null) {
            writer.write(line);
         }

         // Warnings and above are flushed right away
         if (this.level >= 5) {
            // The writer field is read again here, and a null value skips only the flush.
            BufferedWriter bufferedWriter = AutoPickFileLogger.writer;
            if (bufferedWriter != null) {
               bufferedWriter.flush();
            }
         }
      } catch (Exception e) {
      }
   }

   @Override
   public final void run() {
      TraceSection.begin("AutoPickLogFileWriter@b890.onLog$2");

      try {
         this.writeLog();
      } catch (Throwable error) {
         // Errors outside the Exception catch in writeLog land here. An ignorable one is dropped,
         // so the trace section below still ends.
         if (!ExceptionFilter.isIgnorable(error)) {
            throw error;
         }
      }
      TraceSection.end("AutoPickLogFileWriter@b890.onLog$2");
   }
}
