/*
 * Empty interface declaring no methods; it only marks the types that implement it.
 */
package app.ui;

public interface Tag2 {
}
