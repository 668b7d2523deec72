/*
 * Empty holder type, exposed as PreviewSize2's static Companion field.
 */
package app.ui;

public final class PreviewSizeCompanion {
}
