/*
 * Wire builder type bound to FeedResponse4 through Message.Builder's generics.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FeedResponseBuilder extends Message.Builder<FeedResponse4, FeedResponseBuilder> {
   public FeedResponse4 build() {
      return null;
   }
}
