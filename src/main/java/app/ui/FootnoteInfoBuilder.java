package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to FootnoteInfo; it declares no members itself.
 */
public final class FootnoteInfoBuilder extends Message.Builder<FootnoteInfo, FootnoteInfoBuilder> {
}
