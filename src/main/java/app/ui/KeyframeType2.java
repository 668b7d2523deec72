/*
 * Enumerates keyframe kinds, each with an integer value taken from a shared counter at
 * construction, and maps integers back to constants.
 */
package app.ui;

public enum KeyframeType2 {
    None,
    Video,
    Text,
    Sticker,
    Mask,
    ChromaChannel,
    Effect,
    Filter,
    Volume,
    Sami,
    Alpha,
    Composite;

    public final int value;

    public final int swigValue() {
        return this.value;
    }

    public static KeyframeType2 swigToEnum(int value) {
        KeyframeType2[] swigValues = (KeyframeType2[]) KeyframeType2.class.getEnumConstants();
        int length = swigValues.length;
        // Fast path: when a value matches its declaration position, that constant is returned
        // without scanning; e.g. if None got 0, the value 3 returns Sticker directly.
        if (value < length && value >= 0 && swigValues[value].swigValue() == value) {
            return swigValues[value];
        }
        for (KeyframeType2 swigEnum : swigValues) {
            if (swigEnum.swigValue() == value) {
                return swigEnum;
            }
        }
        throw new IllegalArgumentException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("No enum ").append(KeyframeType2.class).append(" with value ").append(value)));
    }

    KeyframeType2() {
        // Constants are built in declaration order, so their values are consecutive, starting from
        // whatever nextValue held beforehand.
        this.value = EnumValueCounter.nextValue++;
    }
}
