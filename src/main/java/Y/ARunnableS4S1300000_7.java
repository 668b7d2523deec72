/*
 * A Runnable that runs one of two tasks, chosen by $t. Case 0 decodes a bitmap from a Context and
 * a string and picks FIT_CENTER or CENTER_CROP from its shape. It then hands the bitmap, an
 * ImageView, that scale type and an edit view to a main-thread executor. Case 1 invokes a
 * callback, reports a "proceed" guide action and marks the guide as proceeded in the store. The
 * untyped fields l1, l2 and l3 are cast differently by each task, so the constructor arguments
 * must match the chosen $t.
 */
package Y;

import app.ui.CanvasAspectUtils;
import app.ui.ExceptionFilter;
import app.ui.MainThreadExecutor6;
import app.ui.PlaceholderLogger;
import app.ui.StartupFlagHolder;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.AILivePhotoStore;
import app.ui.AiLivePhotoEventReporter;
import app.ui.VideoPublishEditView;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function0;

public class ARunnableS4S1300000_7 implements Runnable {
   /**
    * Selects the task in run(); any value other than 0 or 1 makes run() return without doing
    * anything.
    */
   public final int $t;
   public Object l1;
   public String s0;
   public Object l2;
   public Object l3;

   public ARunnableS4S1300000_7(Object obj, String str, Object obj2, Object obj3, int i) {
      this.$t = i;
      this.l1 = obj;
      this.s0 = str;
      this.l2 = obj2;
      this.l3 = obj3;
   }

   /**
    * TraceLogger.end is reached only when nothing escapes the try block; a throwable that the
    * filter does not ignore leaves the trace section open.
    */
   public static final void run$0(ARunnableS4S1300000_7 runnable) {
      TraceLogger.begin("EditorThumbnailPlaceholderHelper@e902.setup$2");
      try {
         runnable.decodeAndApply();
      } catch (Throwable e) {
         // Rethrow unless the filter swallows it
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("EditorThumbnailPlaceholderHelper@e902.setup$2");
   }

   public static final void run$1(ARunnableS4S1300000_7 runnable) {
      TraceLogger.begin("AILiveDialogUtils@47a4.showFirstGuide$guideConfig$2$1");
      try {
         ((Function0) runnable.l1).invoke();
         // The callback runs first, so if it throws an ignorable error the guide report and the
         // store update are both skipped.
         AiLivePhotoEventReporter reporter = AiLivePhotoEventReporter.INSTANCE;
         VideoPublishEditModel model = (VideoPublishEditModel) runnable.l2;
         ShortVideoContext shortVideoContext = (ShortVideoContext) runnable.l3;
         String str = runnable.s0;
         reporter.getClass();
         // Sends the fixed action "proceed" with s0 as the extra string and null for the last two
         // arguments, using the edit model in l2 and the context in l3.
         AiLivePhotoEventReporter.logGuideAction(model, shortVideoContext, "proceed", str, null, null);
         AILivePhotoStore.INSTANCE.getClass();
         // Recorded only after the event has been logged.
         AILivePhotoStore.markGuideProceeded();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("AILiveDialogUtils@47a4.showFirstGuide$guideConfig$2$1");
   }

   @Override
   public final void run() {
      switch (this.$t) {
         case 0:
            run$0(this);
            return;
         case 1:
            run$1(this);
            return;
         default:
            return;
      }
   }

   @Override
   public String toString() {
      return this.$t + "_" + super.toString();
   }

   /**
    * Case 0 reads l1 as the Context and s0 as the decode source, and reads l2 and l3 as the target
    * ImageView and VideoPublishEditView.
    */
   public final void decodeAndApply() {
      Bitmap decodeBitmap;
      try {
         PlaceholderLogger placeholderLogger = PlaceholderLogger.INSTANCE;
         Context context = (Context) this.l1;
         String str = this.s0;
         placeholderLogger.getClass();
         decodeBitmap = PlaceholderLogger.decodeBitmap(context, str);
      } catch (Exception e) {
         PlaceholderLogger placeholderLogger = PlaceholderLogger.INSTANCE;
         StringBuilder sb = StringBuilderUtils.obtain();
         sb.append("decode exception: ");
         sb.append(e.getClass().getSimpleName());
         sb.append(": ");
         sb.append(e.getMessage());

         placeholderLogger.getClass();
         PlaceholderLogger.log(StringBuilderUtils.release(sb));
         decodeBitmap = null;
      }
      if (decodeBitmap == null) {
         PlaceholderLogger.INSTANCE.getClass();
         PlaceholderLogger.log("decode returned null");
         return;
      }

      // The placeholder was cleared while decoding ran, so the bitmap is recycled and recorded
      // right away and no UI work is scheduled.
      if (!PlaceholderLogger.placeholderActive) {
          decodeBitmap.recycle();
          BitmapCrashChecker.recordBitmapRecyclePoint(decodeBitmap);
          PlaceholderLogger.INSTANCE.getClass();
          PlaceholderLogger.log("decode completed but placeholder already cleared, bitmap recycled");
          return;
      }

      PlaceholderLogger placeholderLogger2 = PlaceholderLogger.INSTANCE;
      int width = decodeBitmap.getWidth();
      int height = decodeBitmap.getHeight();

      placeholderLogger2.getClass();
      
      // With the flag off, fit is chosen only when height/width is below 4/3. For example,
      // 1920x1080 gives 0.5625, so FIT_CENTER; 1080x1920 gives about 1.78, so CENTER_CROP. A zero
      // width or height also falls back to CENTER_CROP, and the positivity check guards the
      // division.
      boolean cropOptEnabled = StartupFlagHolder.cropOptEnabled;
      boolean shouldFit;
      if (cropOptEnabled) {
         shouldFit = CanvasAspectUtils.computeFitForSize(width, height);
      } else {
         // The float cast avoids integer division, which would give 0 for any landscape size.
         shouldFit = (width > 0 && height > 0) && ((float) height / width < 1.3333334f);
      }

      StringBuilder scaleLog = StringBuilderUtils.obtain();
      scaleLog.append("resolveScaleType: ").append(width).append('x').append(height)
            .append(", cropOpt=").append(cropOptEnabled).append(", fit=").append(shouldFit);
      PlaceholderLogger.log(StringBuilderUtils.release(scaleLog));
      
      ImageView.ScaleType scaleType;
      if (shouldFit) {
         scaleType = ImageView.ScaleType.FIT_CENTER;
      } else {
         scaleType = ImageView.ScaleType.CENTER_CROP;
      }
      
      PlaceholderLogger.log("decoded: " + decodeBitmap.getWidth() + "x" + decodeBitmap.getHeight() + ", scaleType=" + scaleType);
      // The view update is posted to the main-thread executor as task type 1 of
      // ARunnableS15S0400000_7, carrying the bitmap, view, scale type and edit view.
      MainThreadExecutor6.executor.execute(new ARunnableS15S0400000_7(decodeBitmap, (ImageView) this.l2, scaleType, (VideoPublishEditView) this.l3, 1));
   }
}
