/*
 * Carries an animation callback's parameters as a string-keyed map that listener methods receive.
 */
package app.ui;

import java.util.Map;

public class AnimationEvent {
	public final Map<String, Object> params;

	public AnimationEvent(Map<String, Object> map) {
		this.params = map;
	}
}
