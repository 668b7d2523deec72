/*
 * Lazy log message: the text is built only when invoke is called. The range and the record count
 * are captured at construction.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class RecordRangeLog implements Function0 {
   public final int range;
   public final List recordList;

   public RecordRangeLog(int range, List recordList) {
      this.range = range;
      this.recordList = recordList;
   }

   @Override
   public final Object invoke() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("range: ");
      builder.append(this.range);
      builder.append(", recordList.size: ");
      // Only the list size is logged, never its contents. recordList must be non-null when invoke
      // runs.
      builder.append(this.recordList.size());
      return StringBuilderUtils.build(builder);
   }
}
