package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to InputItemProto; it declares no members itself.
 */
public final class InputItemProtoBuilder extends Message.Builder<InputItemProto, InputItemProtoBuilder> {
}
