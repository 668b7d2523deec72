/*
 * Annotation type that exposes the shared SlotDefaults singleton as its DEFAULTS constant.
 */
package app.ui;

public @interface SlotConfig3 {
  SlotDefaults DEFAULTS = SlotDefaults.INSTANCE;
}
