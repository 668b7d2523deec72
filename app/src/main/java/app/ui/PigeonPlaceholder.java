/*
 * An empty final class that declares no fields or methods.
 */
package app.ui;

public final class PigeonPlaceholder {
}
