/*
 * Listener type with no methods, accepted by FlexChipGroup.setOnReselectedListener.
 */
package app.ui;

public interface OnChipReselectedListener2 {
}
