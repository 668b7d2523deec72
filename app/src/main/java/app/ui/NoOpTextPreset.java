/*
 * Memberless subclass of BaseTextPreset, shared through the single INSTANCE field.
 */
package app.ui;

public final class NoOpTextPreset extends BaseTextPreset {
	public static final NoOpTextPreset INSTANCE = new NoOpTextPreset();
}
