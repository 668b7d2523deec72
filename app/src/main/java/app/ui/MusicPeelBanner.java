/*
 * Empty abstract base for banners, extended by MusicPeelBottomBanner and read by
 * MusicPeelBannerView.
 */
package app.ui;

public abstract class MusicPeelBanner {
}
