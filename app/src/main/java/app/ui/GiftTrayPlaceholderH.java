/*
 * Declares an empty final class in app.ui that holds no state or behavior.
 */
package app.ui;

public final class GiftTrayPlaceholderH {
}
