/*
 * Bundles an enabled flag with a job slot that starts empty and a float state that starts at 0.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicReference;

public final class AnimationState5 {

	public final LayoutNodeRef scale;
	public final AtomicReference<Job3> job;
	public final boolean enabled;

	public AnimationState5(boolean enabled) {
		this.enabled = enabled;
		// The reference starts as null, so no job is held until one is set.
		AtomicReference<Job3> pendingJob = new AtomicReference<>(null);
		this.job = pendingJob;
		LayoutNodeRef initialScale = FloatStateFactory.create(0.0F);
		this.scale = initialScale;
	}
}
