/*
 * Empty final class with no fields or methods; one shared instance is kept as a static constant.
 */
package app.ui;

public final class EffectCarouselDefaults {
}
