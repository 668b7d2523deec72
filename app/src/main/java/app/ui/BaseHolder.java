/*
 * Empty abstract base with no members; BottomSheetHolder extends it.
 */
package app.ui;

public abstract class BaseHolder {
}
