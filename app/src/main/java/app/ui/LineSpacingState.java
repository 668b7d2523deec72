/*
 * Marker interface extending DiffItem2 without adding any members of its own.
 */
package app.ui;

public interface LineSpacingState extends DiffItem2 {
}
