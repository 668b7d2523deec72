package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to MaskedCode; it declares no members itself.
 */
public final class MaskedCodeBuilder extends Message.Builder<MaskedCode, MaskedCodeBuilder> {
}
