/*
 * Mutable parameter holder that StickerStyleApplier fills and hands field by field to
 * BackgroundDrawable.
 */
package app.ui;

public final class BackgroundConfig4 {
    public int spreadRadius = 0;
    public int shadowColor = 12;
    public final int[] colors = new int[]{0};
    public int offsetX = 0;
    public final int shape = 1;
    public int blurRadius = 18;
    public int offsetY = 0;
}
