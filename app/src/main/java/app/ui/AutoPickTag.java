/*
 * Declares an empty interface that AutoPickSession2.params returns as its type.
 */
package app.ui;

public interface AutoPickTag {
}
