/*
 * Holds one corner's horizontal and vertical radius, each tagged as a plain number or a
 * percentage; a new instance starts both radii at 1.0E21 in NUMBER format.
 */
package app.ui;

import com.bytedance.sdui.render.bridge.ReadableArray;

public final class CornerValue {
    public float horizontal;
    public ValueFormat horizontalFormat;
    public float vertical;
    public ValueFormat verticalFormat;

    public CornerValue() {
        this.horizontal = 1.0E21f;
        this.vertical = 1.0E21f;
        ValueFormat valueFormat = ValueFormat.NUMBER;
        this.verticalFormat = valueFormat;
        this.horizontalFormat = valueFormat;
    }

    /**
     * Reads four entries starting at index i: horizontal, its format code, vertical, its format
     * code. Code 1 means percentage and any other code means number.
     */
    public static CornerValue fromArray(int i, ReadableArray readableArray) {
        CornerValue cornerValue = new CornerValue();
        cornerValue.horizontal = (float) readableArray.getDouble(i);
        cornerValue.horizontalFormat = readableArray.getInt(i + 1) == 1 ? ValueFormat.PERCENTAGE : ValueFormat.NUMBER;
        cornerValue.vertical = (float) readableArray.getDouble(i + 2);
        cornerValue.verticalFormat = readableArray.getInt(i + 3) == 1 ? ValueFormat.PERCENTAGE : ValueFormat.NUMBER;
        return cornerValue;
    }
}
