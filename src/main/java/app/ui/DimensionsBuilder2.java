/*
 * Mutable width and height, preset to ConstraintSizeHelper defaults with both flags false.
 */
package app.ui;

public final class DimensionsBuilder2 {
    public float width = ConstraintSizeHelper.getDefaultWidth(false, false);
    public float height = ConstraintSizeHelper.getDefaultHeight(false, false);
}
