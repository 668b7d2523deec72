/*
 * Declares a final class whose body is empty, holding no state.
 */
package app.ui;

public final class AuthMetricWithEvent {
}
