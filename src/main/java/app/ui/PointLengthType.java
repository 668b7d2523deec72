/*
 * Maps point length kinds to int codes: absolute is 0 and percentage is 1.
 */
package app.ui;

public enum PointLengthType {
    PointLengthType_ABSOLUTE(0),
    PointLengthType_PERCENTAGE(1);

    public final int value;

    public final int getValue() {
        return this.value;
    }

    PointLengthType(int i) {
        this.value = i;
    }
}
