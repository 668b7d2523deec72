/*
 * Contract for a draggable element that applies raw deltas, runs drag blocks at a mutate priority,
 * and reports whether it is animating, dragging or draggable.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public interface DraggableState {

	float dispatchDelta(float delta);

	Object drag(MutatePriority priority, Function2<? super OffsetSource, ? super Continuation<? super kotlin.Unit>, ? extends Object> block, Continuation<? super kotlin.Unit> continuation);

	boolean isAnimating();

	boolean isDragging();

	boolean isDraggable();
}
