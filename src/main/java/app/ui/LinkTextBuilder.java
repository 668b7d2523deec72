package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to LinkText; it declares no members itself.
 */
public final class LinkTextBuilder extends Message.Builder<LinkText, LinkTextBuilder> {
}
