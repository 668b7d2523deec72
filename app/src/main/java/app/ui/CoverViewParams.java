/*
 * Immutable value holding the width, height and start/top margins that each cover image view is
 * given. Two instances are equal exactly when all four ints match, and equal instances hash alike.
 */
package app.ui;

public final class CoverViewParams {
    public final int marginHorizontal;
    public final int marginVertical;
    public final int imageHeight;
    public final int imageWidth;

    /**
     * Arguments come width before height, which is not the order the fields are declared in;
     * swapping them at a call site still compiles but transposes the image size.
     */
    public CoverViewParams(int marginHorizontal, int marginVertical, int imageWidth, int imageHeight) {
        this.marginHorizontal = marginHorizontal;
        this.marginVertical = marginVertical;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoverViewParams)) {
            return false;
        }
        CoverViewParams coverViewParams = (CoverViewParams) obj;
        if (this.marginHorizontal != coverViewParams.marginHorizontal) {
            return false;
        }
        if (this.marginVertical != coverViewParams.marginVertical) {
            return false;
        }
        if (this.imageWidth != coverViewParams.imageWidth) {
            return false;
        }
        return this.imageHeight == coverViewParams.imageHeight;
    }

    public final int hashCode() {
        // Folds the four ints in field order with multiplier 31; for example margins 1 and 2 with
        // width 3 and height 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.marginHorizontal * 31) + this.marginVertical) * 31) + this.imageWidth) * 31) + this.imageHeight;
    }

    public final String toString() {
        return "CoverViewParams(realImageMarginHorizontal=" + this.marginHorizontal + ", realImageMarginVertical=" + this.marginVertical + ", realImageWidth=" + this.imageWidth + ", realImageHeight=" + this.imageHeight + ')';
    }
}
