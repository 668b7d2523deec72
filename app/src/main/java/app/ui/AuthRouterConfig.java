/*
 * An empty final class with no declared members or behavior.
 */
package app.ui;

public final class AuthRouterConfig {
}
