/*
 * An empty final class; it declares nothing beyond its name.
 */
package app.ui;

public final class ReservedHolderN {
}
