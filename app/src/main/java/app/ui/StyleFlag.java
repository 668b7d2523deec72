package app.ui;

/** A flag registered for a text style id (LiveThemeManager.registerStyle). */
public interface StyleFlag {
}
