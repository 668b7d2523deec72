/*
 * An empty final class with no fields or methods declared.
 */
package app.ui;

public final class PreloadConstants4 {
}
