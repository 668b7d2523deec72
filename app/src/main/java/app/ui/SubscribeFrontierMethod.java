/*
 * Bridge method base that names the call subscribeFrontierMessage and gives it private access.
 * Subclasses supply the handling, taking SubscribeFrontierParams and answering with
 * SubscribeFrontierResult.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SubscribeFrontierMethod extends BaseBridgeMethod6<SubscribeFrontierParams, SubscribeFrontierResult> {
	public static final Map<String, Object> TICKET_PARAMS = MapUtils.mapOf(new Pair<>("TicketID", "30483"));
	/**
	 * The declared parameter names match the keyPaths read by SubscribeFrontierParams.
	 */
	@BridgeMethodInfo(name = "subscribeFrontierMessage", params = {"eventName", "serviceId", "methodId"})
	public final String name = "subscribeFrontierMessage";
	public final AccessLevel access = AccessLevel.PRIVATE;

	@Override
	public final String getName() {
		return this.name;
	}

	@Override
	public final AccessLevel getAccess() {
		return this.access;
	}
}
