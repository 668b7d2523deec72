package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to RichTextInfoV2; it declares no members itself.
 */
public final class RichTextInfoV2Builder extends Message.Builder<RichTextInfoV2, RichTextInfoV2Builder> {
}
