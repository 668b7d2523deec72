/*
 * Interface with no members; it serves only as a type.
 */
package app.ui;

public interface MarkerE {
}
