/*
 * Collects the id for LinkMicCohostStreamConfig2; build() creates the message only once
 * screen_share_stream_id is set, and carries along any unknown fields the adapter added.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class LinkMicCohostStreamConfigBuilder extends Message.Builder<LinkMicCohostStreamConfig2, LinkMicCohostStreamConfigBuilder> {
   public String screen_share_stream_id;

   public LinkMicCohostStreamConfig2 build() {
      String streamId = this.screen_share_stream_id;
      if (streamId != null) {
         return new LinkMicCohostStreamConfig2(this.screen_share_stream_id, this.buildUnknownFields());
      } else {
         // Reports the missing required field; not expected to return
         Internal.missingRequiredFields(streamId, "screen_share_stream_id");
         // Ends the failure path with a throw so no return value is needed; reaching it would
         // throw a NullPointerException.
         throw null;
      }
   }

   public LinkMicCohostStreamConfigBuilder() {
   }
}
