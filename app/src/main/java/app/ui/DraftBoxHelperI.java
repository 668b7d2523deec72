/*
 * Final class with no members; it declares nothing beyond its name.
 */
package app.ui;

public final class DraftBoxHelperI {
}
