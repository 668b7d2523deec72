/*
 * Declares an empty, non-extendable class with no fields or methods.
 */
package app.ui;

public final class AuthFlowUtils {
}
