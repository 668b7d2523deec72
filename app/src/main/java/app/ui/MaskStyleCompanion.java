/*
 * Empty final holder class; MaskStyle keeps one shared instance in its Companion field.
 */
package app.ui;

public final class MaskStyleCompanion {
}
