/*
 * Holds the suspended state of TimePortalComponent.rollingBitmapModels and re-enters that method
 * when resumed, inside a named trace section. Its fields hold a receiver, resource URLs, a spilled
 * value and a media model, so these values outlast each suspension.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

import com.ss.android.ugc.aweme.experiment.TimePortalResUrls;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

@_0myo(
   c = "com.ss.android.ugc.gamora.editor.timeportal.TimePortalComponent",
   f = "TimePortalComponent.kt",
   l = 704,
   m = "rollingBitmapModels"
)
public final class RollingBitmapModelsContinuation extends _03Yr {
   /**
    * Value this object was resumed with, stored before the method is re-entered.
    */
   public Object result;
   public int label;
   public final TimePortalComponent component;
   public Object receiver;
   public TimePortalResUrls resUrls;
   public Object spilledValue;
   public MediaModel mediaModel;

   public RollingBitmapModelsContinuation(TimePortalComponent component, _03KS<? super RollingBitmapModelsContinuation> continuation) {
      super(continuation);
      this.component = component;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      TraceLogger.begin("TimePortalComponent@5a93.rollingBitmapModels$1");
      this.result = result;
      // By the Kotlin suspend-function convention, the sign bit marks a resumption using this
      // object, while the lower bits keep the step index.
      this.label |= Integer.MIN_VALUE;
      // The first argument is passed as null, and whatever the method returns goes straight back
      // to the resumer.
      Object value = this.component.rollingBitmapModels(null, this);
      TraceLogger.end("TimePortalComponent@5a93.rollingBitmapModels$1");
      return value;
   }
}
