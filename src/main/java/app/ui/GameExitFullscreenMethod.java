/*
 * Base bridge method for the gameExitFullscreen call, which takes no parameters and has private
 * access. It names the empty parameter and result model interfaces for the call and leaves the
 * handling to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GameExitFullscreenMethod
	extends BaseBridgeMethod6<GameExitFullscreenParams, GameExitFullscreenResult> {
	public static final Map<String, Object> TICKET_EXTRA = MapFactory.mapOf(new Pair<>("TicketID", "26591"));
	@BridgeMethod(
	   name = "gameExitFullscreen",
	   params = ""
	)
	public final String name;
	public final AccessLevel access;

	public GameExitFullscreenMethod() {
		this.name = "gameExitFullscreen";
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

	/**
	 * Class tokens that match the generic parameter and result types declared on the class.
	 */
	@Override
	public final Class<? extends GameExitFullscreenParams> provideParamModel() {
		return GameExitFullscreenParams.class;
	}

	@Override
	public final Class<? extends GameExitFullscreenResult> provideResultModel() {
		return GameExitFullscreenResult.class;
	}
}
