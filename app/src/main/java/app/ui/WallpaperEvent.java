package app.ui;

/**
 * An event of a live room's shared wallpaper: the anchor's and the guests' wallpaper states and
 * their outcomes.
 */
public abstract class WallpaperEvent {
}
