/*
 * Marks an animation event as a per-frame notification and passes its parameter map unchanged to
 * the base class.
 */
package app.ui;

import java.util.Map;

public final class AnimationFrameEvent extends AnimationEvent {
	public AnimationFrameEvent(Map<String, Object> map) {
		super(map);
	}
}
