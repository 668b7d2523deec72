/*
 * Empty marker interface handed through to animation builders as their context.
 */
package app.ui;

public interface AnimationContext {
}
