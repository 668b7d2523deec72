package app.ui;

/**
 * This class declares no fields or methods, so its instances carry no state.
 */
public final class PlaceholderHolder {
}
