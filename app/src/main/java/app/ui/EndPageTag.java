/*
 * Marker interface with no members for end page types.
 */
package app.ui;

public interface EndPageTag {
}
