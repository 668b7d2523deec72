/*
 * Builds an event parameter map from a video count and an expected start and end position. Each
 * call to invoke makes a new EventParamsBuilder, puts the three ints under fixed keys and returns
 * its params, so no state carries over between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PositionParams extends Lambda implements Function0 {
   public final int $videoCount;
   public final int $expectedStartPosition;
   public final int $expectedEndPosition;

   public PositionParams(int videoCount, int expectedStartPosition, int expectedEndPosition) {
      super(0);
      this.$videoCount = videoCount;
      this.$expectedStartPosition = expectedStartPosition;
      this.$expectedEndPosition = expectedEndPosition;
   }

   @Override
   public final Object invoke() {
      EventParamsBuilder $this$params = new EventParamsBuilder();
      $this$params.putInt(this.$videoCount, "video_count");
      $this$params.putInt(this.$expectedStartPosition, "expected_start_position");
      $this$params.putInt(this.$expectedEndPosition, "expected_end_position");
      return $this$params.params;
   }
}
