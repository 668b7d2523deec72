/*
 * Wire builder for MarketingTool2 messages; it adds no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class MarketingTool2Builder extends Message.Builder<MarketingTool2, MarketingTool2Builder> {
}
