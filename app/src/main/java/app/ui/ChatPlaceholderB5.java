/*
 * Final class with no fields or methods, so it holds no state.
 */
package app.ui;

public final class ChatPlaceholderB5 {
}
