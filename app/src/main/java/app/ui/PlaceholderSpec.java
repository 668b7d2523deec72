package app.ui;

/**
 * No fields or methods; instances carry no data.
 */
public final class PlaceholderSpec {
}
