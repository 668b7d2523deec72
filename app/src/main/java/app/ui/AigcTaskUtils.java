/*
 * Declares a final class in app.ui that has no members and no state.
 */
package app.ui;

public final class AigcTaskUtils {
}
