/*
 * Mutable builder for LinkMicRecharge, filled by the adapter's decode or by newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class LinkMicRechargeBuilder extends Message.Builder<LinkMicRecharge, LinkMicRechargeBuilder> {
	public String invokeId;

	public LinkMicRechargeSource rechargeReason;

	public Boolean isForce;

	public Boolean archDataError;

	public LinkMicRecharge build() {
		LinkMicRechargeSource rechargeReason = this.rechargeReason;
		// invoke_id is optional and not checked. The other three must be non-null, and Wire's
		// check throws an IllegalStateException naming every one that is missing.
		if (rechargeReason == null || this.isForce == null || this.archDataError == null) {
			Internal.missingRequiredFields(rechargeReason, "recharge_reason", this.isForce, "is_force", this.archDataError, "arch_data_error");
			throw null;
		}
		return new LinkMicRecharge(this.invokeId, this.rechargeReason, this.isForce, this.archDataError, this.buildUnknownFields());
	}
}
