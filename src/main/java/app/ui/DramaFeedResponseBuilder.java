/*
 * Wire builder type paired with DramaFeedResponse; it declares no fields or methods of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class DramaFeedResponseBuilder extends Message.Builder<DramaFeedResponse, DramaFeedResponseBuilder> {
}
