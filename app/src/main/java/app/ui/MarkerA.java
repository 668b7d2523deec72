/*
 * Final class with no members, so it carries only its type.
 */
package app.ui;

public final class MarkerA {
}
