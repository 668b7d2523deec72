/*
 * Subtype of AnimationTask4 that adds no members; groups and their tasks use it.
 */
package app.ui;

public interface AnimationSequence extends AnimationTask4 {
}
