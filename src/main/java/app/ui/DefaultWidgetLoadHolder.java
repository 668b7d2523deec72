package app.ui;

/**
 * Load holder
 */
public final class DefaultWidgetLoadHolder extends WidgetLoadHolder { }
