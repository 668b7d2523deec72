/*
 * Abstract base for animation states; CompletedState and IdleState extend it.
 */
package app.ui;

public abstract class AnimationState {
}
