/*
 * Marks an animation event as a progress notification and passes its parameter map unchanged to
 * the base class.
 */
package app.ui;

import java.util.Map;

public final class AnimationProgressEvent extends AnimationEvent {
	public AnimationProgressEvent(Map<String, Object> map) {
		super(map);
	}
}
