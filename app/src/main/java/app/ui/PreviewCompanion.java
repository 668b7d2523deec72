/*
 * Memberless type; its instance is read from the preview dialog's Companion field.
 */
package app.ui;

public final class PreviewCompanion {
}
