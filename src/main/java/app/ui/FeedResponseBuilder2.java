/*
 * Wire builder type paired with FeedResponse5; it declares no fields or methods of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FeedResponseBuilder2 extends Message.Builder<FeedResponse5, FeedResponseBuilder2> {
}
