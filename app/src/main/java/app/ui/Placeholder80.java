/*
 * Empty final class with no members; it declares only its own name.
 */
package app.ui;

public final class Placeholder80 {
}
