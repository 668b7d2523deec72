package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type whose built message type is PageConfig2; it declares no members.
 */
public final class PageConfigBuilder extends Message.Builder<PageConfig2, PageConfigBuilder> {
}
