/*
 * Marker interface for modifiers that exposes the shared ModifierDefaults instance as a constant.
 */
package app.ui;

public interface ModifierSpec {
    ModifierDefaults defaults = ModifierDefaults.INSTANCE;
}
