/*
 * Immutable rectangle for one board item, holding a top-left position plus a width and height, all
 * as floats. BoardLayoutUtils.computeLayoutBounds folds a list of these into a LayoutBounds, and
 * the snapshot code places each item by its position.
 */
package app.ui;

public final class BoardItemLayoutData {
    public final float height;
    public final float positionX;
    public final float positionY;
    public final float width;

    /**
     * Fields are compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ;
     * hashCode uses floatToIntBits, which keeps the two methods consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoardItemLayoutData)) {
            return false;
        }
        BoardItemLayoutData boardItemLayoutData = (BoardItemLayoutData) obj;
        return Float.compare(this.positionX, boardItemLayoutData.positionX) == 0 && Float.compare(this.positionY, boardItemLayoutData.positionY) == 0 && Float.compare(this.width, boardItemLayoutData.width) == 0 && Float.compare(this.height, boardItemLayoutData.height) == 0;
    }

    @Override
    public int hashCode() {
        return (((((Float.floatToIntBits(this.positionX) * 31) + Float.floatToIntBits(this.positionY)) * 31) + Float.floatToIntBits(this.width)) * 31) + Float.floatToIntBits(this.height);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("BoardItemLayoutData(x=").append(this.positionX).append(", y=").append(this.positionY).append(", width=").append(this.width).append(", height=").append(this.height).append(')'));
    }

    /**
     * Arguments come in x, y, width, height order, which differs from the order the fields are
     * declared in.
     */
    public BoardItemLayoutData(float positionX, float positionY, float width, float height) {
        this.positionX = positionX;
        this.positionY = positionY;
        this.width = width;
        this.height = height;
    }
}
