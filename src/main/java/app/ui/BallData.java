/*
 * Value object for a ball's position and type, with equality, hashing and text form built over
 * those three fields; the mutable index is left out of all of them.
 */
package app.ui;

public final class BallData {
    public int index;
    public final float posX;
    public final float posY;
    public final BallType type;

    public BallData(float posX, float posY, BallType type) {
        this.posX = posX;
        this.posY = posY;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BallData)) {
            return false;
        }
        BallData ballData = (BallData) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the floatToIntBits hash.
        if (Float.compare(this.posX, ballData.posX) != 0) {
            return false;
        }
        if (Float.compare(this.posY, ballData.posY) != 0) {
            return false;
        }
        return this.type == ballData.type;
    }

    @Override
    public int hashCode() {
        // type must be non-null here, or hashing throws.
        return (((Float.floatToIntBits(this.posX) * 31) + Float.floatToIntBits(this.posY)) * 31) + this.type.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder().append("BallData(posX=").append(this.posX).append(", posY=").append(this.posY).append(", type=").append(this.type).append(')');
        return StringBuilderUtils.build(sb);
    }
}
