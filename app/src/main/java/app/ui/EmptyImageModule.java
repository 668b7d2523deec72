package app.ui;

/**
 * 空类。
 * Empty class.
 */
public final class EmptyImageModule {
}
