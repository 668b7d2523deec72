/*
 * A final class with no members, so nothing in it is read or stored.
 */
package app.ui;

public final class AdSelectConstants {
}
