/*
 * Holds a crop area as an X and Y location plus width and height proportions, all starting at 0.0,
 * and formats them as a one-line debug string.
 */
package app.ui;

public final class CropInfo2 {
    public float locationX = 0.0f;
    public float locationY = 0.0f;
    public float widthProportion = 0.0f;
    public float heightProportion = 0.0f;

    @Override
    public final String toString() {
        // Builds the text with the shared StringBuilderUtils helpers. The output begins with
        // CropInfo{, not CropInfo2, so log searches should use that prefix.
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
        newStringBuilder.append("CropInfo{locationX=");
        newStringBuilder.append(this.locationX);
        newStringBuilder.append(", locationY=");
        newStringBuilder.append(this.locationY);
        newStringBuilder.append(", widthProportion=");
        newStringBuilder.append(this.widthProportion);
        newStringBuilder.append(", heightProportion=");
        newStringBuilder.append(this.heightProportion);
        newStringBuilder.append('}');
        return StringBuilderUtils.build(newStringBuilder);
    }
}
