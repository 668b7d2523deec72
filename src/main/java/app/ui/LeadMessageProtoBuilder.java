package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to LeadMessageProto; it declares no members itself.
 */
public final class LeadMessageProtoBuilder extends Message.Builder<LeadMessageProto, LeadMessageProtoBuilder> {
}
