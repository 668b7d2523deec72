/*
 * Final class with no members; nothing in it can be called.
 */
package app.ui;

public final class MuralTextUtils {
}
