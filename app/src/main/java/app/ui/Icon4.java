/*
 * Declares the empty interface Icon4, which has no members at all.
 */
package app.ui;

public interface Icon4 {
}
