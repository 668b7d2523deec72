/*
 * Concrete MultiAnimationFactory with no overrides, used as the sole default builder.
 */
package app.ui;

public final class DefaultAnimation extends MultiAnimationFactory {
}
