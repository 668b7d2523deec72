/*
 * Subclasses DefaultSheetState without adding or overriding anything, under a final type.
 */
package app.ui;

public final class FanGroupJoinDefaultState extends DefaultSheetState {
}
