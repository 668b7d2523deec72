/*
 * Declares a final class with no fields or methods, so it has no behavior.
 */
package app.ui;

public final class PipQualityUtils {
}
