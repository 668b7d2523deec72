package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to LogisticModuleProto; it declares no members itself.
 */
public final class LogisticModuleProtoBuilder extends Message.Builder<LogisticModuleProto, LogisticModuleProtoBuilder> {
}
