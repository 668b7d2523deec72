/*
 * Empty final holder class; BrandLogoState keeps one static instance of it as Companion.
 */
package app.ui;

public final class BrandLogoStateCompanion {
}
