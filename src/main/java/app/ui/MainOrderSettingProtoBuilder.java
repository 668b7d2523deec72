package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to MainOrderSettingProto; it declares no members itself.
 */
public final class MainOrderSettingProtoBuilder extends Message.Builder<MainOrderSettingProto, MainOrderSettingProtoBuilder> {
}
