/*
 * Final subclass of DimenUtils3 that adds no members of its own.
 */
package app.ui;

public final class IntMathUtils extends DimenUtils3 {
}
