/*
 * Wire builder for FeedResponse messages; its body declares no members at all.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FeedResponseBuilder extends Message.Builder<FeedResponse, FeedResponseBuilder> {
}
