package app.ui;

/**
 * Class with no members. It carries no state or behaviour.
 */
public final class PlaceholderHolder {
}
