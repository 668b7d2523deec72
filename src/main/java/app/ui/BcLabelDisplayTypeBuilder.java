package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in BcLabelDisplayType's generics; declares no members of its own.
 */
public final class BcLabelDisplayTypeBuilder extends Message.Builder<BcLabelDisplayType, BcLabelDisplayTypeBuilder> {
}
