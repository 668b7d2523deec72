/*
 * Fixes the bridge method's name as "addPluginAnchor" and its access level as private, and leaves
 * handling to subclasses that take AddPluginAnchorParams and give AddPluginAnchorResult.
 */
package app.ui;

import java.util.Map;

import X._0Nkk;
import kotlin.Pair;

public abstract class AddPluginAnchorBase
		extends BaseBridgeMethod6<AddPluginAnchorParams, AddPluginAnchorResult> {

	public static final Map<String, Object> DEFAULT_PARAMS = _0Nkk.LIZJ(new Pair<>("TicketID", "30874"));

	/**
	 * The annotation lists the call's parameter keys and its result keys.
	 */
	@BridgeMethodInfo(name = "addPluginAnchor", params = {"keyword", "pluginInfo", "subType"}, results = {"code", "msg"})
	public final String name = "addPluginAnchor";
	public final AccessLevel access = AccessLevel.PRIVATE;

	@Override
	public final AccessLevel getAccess() {
		return access;
	}

	@Override
	public final String getName() {
		return name;
	}
}
