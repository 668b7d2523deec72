/*
 * Abstract base type with no members, extended by the singleton row type variants.
 */
package app.ui;

public abstract class PackageRowType {
}
