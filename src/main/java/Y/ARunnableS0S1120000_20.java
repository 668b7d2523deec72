/*
 * Runnable with two unrelated jobs chosen by kind, each wrapped in TraceLogger begin and end calls
 * with ExceptionFilter deciding whether a throwable is rethrown. Kind 0 is built with a Long
 * version and deletes an old channel version at the path held in text. Kind 1 is built with a
 * LiveStreamCore and starts streaming, unless the core is already releasing. The constructor used
 * must match the kind, because each job casts target to its own type.
 */
package Y;

import app.ui.ErrorReporter;
import app.ui.ExceptionFilter;
import app.ui.LiveEventDispatcher2;
import app.ui.LiveStreamCore;
import app.ui.StreamEventStage;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.ZstdDecompressor;

public class ARunnableS0S1120000_20 implements Runnable {
   public final int kind;
   public Object target;
   public String text;
   public boolean flag;
   public boolean extraFlag;

   /**
    * This form always sets extraFlag to false, so a stream started through it passes false as the
    * last startStreaming argument.
    */
   public ARunnableS0S1120000_20(LiveStreamCore core, String text, boolean flag, int kind) {
      this.kind = kind;
      this.target = core;
      this.text = text;
      this.flag = flag;
      this.extraFlag = false;
   }

   public ARunnableS0S1120000_20(Long version, String text, boolean flag, boolean extraFlag, int kind) {
      this.kind = kind;
      this.target = version;
      this.text = text;
      this.flag = flag;
      this.extraFlag = extraFlag;
   }

   public static final void runClean(ARunnableS0S1120000_20 runnable) {
      TraceLogger.begin("ChannelCleanHelper@6fb2.clean$1");

      try {
         runnable.cleanOldChannel();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceLogger.end("ChannelCleanHelper@6fb2.clean$1");
   }

   public static final void runStart(ARunnableS0S1120000_20 runnable) {
      TraceLogger.begin("LiveStream@24e7.start$1");

      try {
         runnable.startStream();
      } catch (Throwable e) {
         if (!ExceptionFilter.shouldSuppress(e)) {
            throw e;
         }
      }

      TraceLogger.end("LiveStream@24e7.start$1");
   }

   public final void cleanOldChannel() {
      try {
         Long version = (Long) this.target;
         // A null version is passed on as 0.
         long versionValue = version != null ? version.longValue() : 0L;
         String path = this.text;
         ZstdDecompressor.deleteOldVersion(versionValue, this.flag, this.extraFlag, path);
         return;
      } catch (Throwable e) {
         ErrorReporter.report(new RuntimeException(StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                 .append("delete old channel version failed\uff0cpath\uff1a").append(this.text)), e));
         return;
      }
   }

   public final void startStream() {
      // Once the core is releasing, starting is skipped entirely: no START event, no tracker calls
      // and no change to lastStartDisabled.
      if (((LiveStreamCore) this.target).isReleasing.get()) {
         return;
      }

      // The START stage event is dispatched before streaming begins. The tracker is then prepared
      // before it is started, and lastStartDisabled ends up as the inverse of the flag passed to
      // startStreaming.
      LiveEventDispatcher2.instance.onEvent(StreamEventStage.START);
      ((LiveStreamCore) this.target).startStreaming(this.text, null, this.flag, this.extraFlag);
      ((LiveStreamCore) this.target).startTracker.prepare();
      ((LiveStreamCore) this.target).startTracker.start();
      ((LiveStreamCore) this.target).lastStartDisabled = !this.flag;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            runClean(this);
            return;
         case 1:
            runStart(this);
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
