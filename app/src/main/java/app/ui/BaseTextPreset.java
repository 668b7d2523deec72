/*
 * Empty abstract base type for text presets; it declares no members.
 */
package app.ui;

public abstract class BaseTextPreset {
}
