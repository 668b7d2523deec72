/*
 * Builds event parameters for a status, a video count and an expected position range, and adds
 * whether the count lies inside that range. Each call to invoke fills a fresh EventParamsBuilder
 * and returns its params, so calls share no state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisplayAreaParams extends Lambda implements Function0 {
   public final int $status;
   public final int $videoCount;
   public final int $expectedStartPosition;
   public final int $expectedEndPosition;

   public DisplayAreaParams(int status, int videoCount, int expectedStartPosition, int expectedEndPosition) {
      super(0);
      this.$status = status;
      this.$videoCount = videoCount;
      this.$expectedStartPosition = expectedStartPosition;
      this.$expectedEndPosition = expectedEndPosition;
   }

   @Override
   public final Object invoke() {
      EventParamsBuilder $this$params = new EventParamsBuilder();
      $this$params.putInt(this.$status, "status");
      $this$params.putInt(this.$videoCount, "video_count");
      $this$params.putInt(this.$expectedStartPosition, "expected_start_position");
      $this$params.putInt(this.$expectedEndPosition, "expected_end_position");
      // The range is half-open: with start 0 and end 5, a count of 3 gives true and a count of 5
      // gives false.
      boolean inDisplayArea = this.$expectedStartPosition <= this.$videoCount && this.$videoCount < this.$expectedEndPosition;
      $this$params.putObject(inDisplayArea, "in_display_area");
      return $this$params.params;
   }
}
