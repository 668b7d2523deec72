/*
 * Wire protobuf message with an optional string invoke_id (tag 1), a required
 * LinkMicRechargeSource enum recharge_reason (tag 2) and two required booleans, is_force (tag 3)
 * and arch_data_error (tag 4), plus unknown fields. LinkMicRechargeAdapter handles the wire
 * format, including enum values it does not recognize. LinkMicRechargeBuilder enforces the three
 * required fields. equals, hashCode and toString treat only invoke_id as nullable.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;
import com.squareup.wire.internal.Internal;

public final class LinkMicRecharge extends Message<LinkMicRecharge, LinkMicRechargeBuilder> {
	public static final long serialVersionUID = 0L;
	public static final ProtoAdapter<LinkMicRecharge> ADAPTER = new LinkMicRechargeAdapter();
	/**
	 * Declared default for recharge_reason. build does not apply any of these defaults, so each
	 * required field must still be set explicitly.
	 */
	public static final LinkMicRechargeSource DEFAULT_RECHARGE_REASON = LinkMicRechargeSource.VAR_LINK_MIC_RECHARGE_SOURCE_POSITIVE;

	public static final Boolean DEFAULT_IS_FORCE = false;

	/**
	 * Reuses DEFAULT_IS_FORCE, so this default is also false.
	 */
	public static final Boolean DEFAULT_ARCH_DATA_ERROR = DEFAULT_IS_FORCE;

	/**
	 * Has no label, so invoke_id is optional and may stay null after decoding or building.
	 */
	@WireField(
			adapter = "com.squareup.wire.ProtoAdapter#STRING",
			tag = 1
	)
	public final String invoke_id;

	@WireField(
			adapter = "link_mic_sdk.proto.LinkMicRechargeSource#ADAPTER",
			label = WireField.Label.REQUIRED,
			tag = 2
	)
	public final LinkMicRechargeSource recharge_reason;

	@WireField(
			adapter = "com.squareup.wire.ProtoAdapter#BOOL",
			label = WireField.Label.REQUIRED,
			tag = 3
	)
	public final Boolean is_force;

	@WireField(
			adapter = "com.squareup.wire.ProtoAdapter#BOOL",
			label = WireField.Label.REQUIRED,
			tag = 4
	)
	public final Boolean arch_data_error;

	public LinkMicRecharge(String invokeId, LinkMicRechargeSource rechargeReason, Boolean isForce, Boolean archDataError) {
		this(invokeId, rechargeReason, isForce, archDataError, ByteString.EMPTY);
	}

	public LinkMicRecharge(String invoke_id, LinkMicRechargeSource recharge_reason, Boolean is_force, Boolean arch_data_error, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.invoke_id = invoke_id;
		this.recharge_reason = recharge_reason;
		this.is_force = is_force;
		this.arch_data_error = arch_data_error;
	}

	public boolean equals(Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof LinkMicRecharge)) {
			return false;
		} else {
			LinkMicRecharge o = (LinkMicRecharge)other;
			// invoke_id may be null, so it is compared through Internal.areEqual. The other
			// fields are dereferenced directly and must be non-null here.
			return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.invoke_id, o.invoke_id) && this.recharge_reason.equals(o.recharge_reason) && this.is_force.equals(o.is_force) && this.arch_data_error.equals(o.arch_data_error);
		}
	}

	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			result = this.unknownFields().hashCode();
			// A null invoke_id adds 0. When is_force or arch_data_error is false, that field adds
			// 1237, the hash of Boolean.FALSE; true adds 1231.
			result = result * 37 + (this.invoke_id != null ? this.invoke_id.hashCode() : 0);
			result = result * 37 + this.recharge_reason.hashCode();
			result = result * 37 + this.is_force.hashCode();
			result = result * 37 + this.arch_data_error.hashCode();
			this.hashCode = result;
		}

		return result;
	}

	public LinkMicRechargeBuilder newBuilder() {
		LinkMicRechargeBuilder builder = new LinkMicRechargeBuilder();
		builder.invokeId = this.invoke_id;
		builder.rechargeReason = this.recharge_reason;
		builder.isForce = this.is_force;
		builder.archDataError = this.arch_data_error;
		builder.addUnknownFields(this.unknownFields());
		return builder;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// invoke_id is left out of the text when null, so the first printed entry may be
		// recharge_reason; the replace below still removes whichever leading ", " comes first.
		if (this.invoke_id != null) {
			builder.append(", invoke_id=");
			builder.append(this.invoke_id);
		}
		builder.append(", recharge_reason=");
		builder.append(this.recharge_reason);
		builder.append(", is_force=");
		builder.append(this.is_force);
		builder.append(", arch_data_error=");
		builder.append(this.arch_data_error);
		builder.replace(0, 2, "LinkMicCompensateGroupListChangeParam{");
		return builder.append('}').toString();
	}

}
