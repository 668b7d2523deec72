package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to IconText; it declares no members itself.
 */
public final class IconTextBuilder extends Message.Builder<IconText, IconTextBuilder> {
}
