/*
 * Builds a timing log message lazily. The start time is captured when the object is constructed.
 * The end time and the duration are measured only when invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdaptionStartTimeLog extends Lambda implements Function0 {
   public final long startTime;

   public AdaptionStartTimeLog(long startTime) {
      super(0);
      this.startTime = startTime;
   }

   @Override
   public final Object invoke() {
      // The end time is read at invoke, so the duration runs until the message is requested; a
      // start of 1000 and an end of 1250 give duration:250.
      final long endTime = System.currentTimeMillis();
      final StringBuilder sb = StringBuilderUtils.newBuilder();
      sb.append("[doAdaption] startTime:");
      sb.append(this.startTime);
      sb.append(", endTime in main:");
      sb.append(endTime);
      sb.append(", duration:");
      sb.append(endTime - this.startTime);
      return StringBuilderUtils.build(sb);
   }
}
