package app.ui;

/** A sheet helper, made new by LiveThemeManager.createSheetHelper once a host environment is set. */
public final class TooltipEnvironment {
}
