/*
 * Holds one final field typed as a pool of CaptionBlock objects.
 */
package app.ui;

public final class CaptionLineSource {
    public final ObjectPool6<CaptionBlock> lineSource = null;
}
