/*
 * Immutable Wire protobuf message with a required string at tag 1, a required enum at tag 2 and an
 * optional nested message at tag 3, plus carried-over unknown fields. Its ADAPTER does the wire
 * work, and newBuilder copies the fields into a LinkMicLeaveParamBuilder for changes. equals,
 * hashCode and toString treat biz_params as possibly null but dereference the other two fields
 * directly.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicLeaveParam extends Message<LinkMicLeaveParam, LinkMicLeaveParamBuilder> {
    public static final ProtoAdapter<LinkMicLeaveParam> ADAPTER = new LinkMicLeaveParamAdapter();
    /**
     * This is only a constant; the constructors do not substitute it for a null reason.
     */
    public static final LeaveReasonProto DEFAULT_LEAVE_REASON = LeaveReasonProto.VAR_LINK_MIC_LEAVE_REASON_UNKNOWN;
    public static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final String invoke_id;
    @WireField(
            adapter = "link_mic_sdk.proto.LinkMicLeaveReason#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final LeaveReasonProto leave_reason;
    /**
     * This field has no label, so unlike tags 1 and 2 it may be absent, and it is then null.
     */
    @WireField(adapter = "link_mic_sdk.proto.LinkMicMultiLiveBizLeaveParams#ADAPTER", tag = 3)
    public final LinkMicBizLeaveParams biz_params;

    public LinkMicLeaveParam(String invokeId, LeaveReasonProto leaveReason, LinkMicBizLeaveParams bizParams) {
        this(invokeId, leaveReason, bizParams, ByteString.EMPTY);
    }

    public LinkMicLeaveParam(String invoke_id, LeaveReasonProto leave_reason, LinkMicBizLeaveParams biz_params, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.invoke_id = invoke_id;
        this.leave_reason = leave_reason;
        this.biz_params = biz_params;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LinkMicLeaveParam)) return false;
        LinkMicLeaveParam o = (LinkMicLeaveParam) other;
        // biz_params is compared through ListUtils15.nullSafeEquals because it may be null.
        return unknownFields().equals(o.unknownFields())
                && invoke_id.equals(o.invoke_id)
                && leave_reason.equals(o.leave_reason)
                && ListUtils15.nullSafeEquals(biz_params, o.biz_params);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + invoke_id.hashCode();
            result = result * 37 + leave_reason.hashCode();
            // A null biz_params contributes 0. The hash is then the unknown-fields hash times 37
            // plus invoke_id's hash, that total times 37 plus the reason's hash, and that total
            // times 37.
            result = result * 37 + (biz_params != null ? biz_params.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public LinkMicLeaveParamBuilder newBuilder() {
        LinkMicLeaveParamBuilder builder = new LinkMicLeaveParamBuilder();
        builder.invokeId = invoke_id;
        builder.leaveReason = leave_reason;
        builder.bizParams = biz_params;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", invoke_id=").append(invoke_id);
        builder.append(", leave_reason=").append(leave_reason);
        // A null biz_params is left out entirely, giving LinkMicLeaveParam{invoke_id=...,
        // leave_reason=...} with nothing after the reason.
        if (biz_params != null) builder.append(", biz_params=").append(biz_params);
        return builder.replace(0, 2, "LinkMicLeaveParam{").append('}').toString();
    }
}
