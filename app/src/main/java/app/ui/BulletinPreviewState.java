/*
 * Abstract base with no members; preview results are narrowed to OgMetaSuccess or OgMetaError.
 */
package app.ui;

public abstract class BulletinPreviewState {
}
