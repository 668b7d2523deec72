/*
 * Three lighting modes; ordinals follow declaration order, so reordering changes them.
 */
package app.ui;

public enum LightingMode {
  DISABLED,
  AMBIENT_INTENSITY,
  ENVIRONMENTAL_HDR
}
