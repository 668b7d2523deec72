/*
 * Base bridge method that registers the popup_view_enter_full_screen call with private access and
 * takes the enterFullscreen and animated parameters; subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EnterFullscreenMethod
	extends BaseBridgeMethod6<EnterFullscreenParams, EnterFullscreenResult> {
	public static final Map<String, Object> TICKET_EXTRA = MapFactory.mapOf(new Pair<>("TicketID", "32240"));
	/**
	 * The annotation lists the same parameter keys that EnterFullscreenParams reads.
	 */
	@BridgeMethod(
	   name = "popup_view_enter_full_screen",
	   params = {"enterFullscreen", "animated"}
	)
	public final String name;
	public final AccessLevel access;

	public EnterFullscreenMethod() {
		this.name = "popup_view_enter_full_screen";
		this.access = AccessLevel.PRIVATE;
	}

	@Override
	public final AccessLevel getAccess() {
		return this.access;
	}

	@Override
	public final String getName() {
		return this.name;
	}
}
