/*
 * Final class with no fields, methods or declared constructor, so it holds no state.
 */
package app.ui;

public final class InboxSpacer {
}
