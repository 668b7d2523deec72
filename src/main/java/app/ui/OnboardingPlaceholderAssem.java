/*
 * Adds no members; everything comes from inheriting TypefaceProvider.
 */
package app.ui;

public final class OnboardingPlaceholderAssem extends TypefaceProvider {
}
