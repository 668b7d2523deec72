/*
 * Empty final class whose body declares nothing.
 */
package app.ui;

public final class MuralViewUtils {
}
