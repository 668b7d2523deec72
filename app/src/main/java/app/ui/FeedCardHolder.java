package app.ui;

/**
 * Final class with no members; it can be created but not extended.
 */
public final class FeedCardHolder {
}
