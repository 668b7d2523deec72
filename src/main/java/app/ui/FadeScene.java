/*
 * Adds nothing and inherits SlideFadeAnimator's slide-and-fade visibility handling unchanged.
 */
package app.ui;

public final class FadeScene extends SlideFadeAnimator {
}
