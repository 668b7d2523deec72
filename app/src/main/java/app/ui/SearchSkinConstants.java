/*
 * Declares an empty final class; only the implicit public constructor exists.
 */
package app.ui;

public final class SearchSkinConstants {
}
