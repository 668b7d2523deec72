/*
 * Final class with no declared members, so it holds no state or behaviour.
 */
package app.ui;

public final class NoOpHelper {
}
