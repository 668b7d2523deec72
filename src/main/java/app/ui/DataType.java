/*
 * Data type kinds with integer codes 1 to 3, read through getValue.
 */
package app.ui;

public enum DataType {
    SliverType(1),
    PrimitiveType(2),
    NativeType(3);

    public final int value;

    public final int getValue() {
        return value;
    }

    private DataType(int value) {
        this.value = value;
    }
}
