package app.ui;

/** The live theme's dialog event logger, as LiveThemeManager.getTextHelper hands it out. */
public interface DialogInfo6 {
}
