/*
 * Holds an integer type code that is set once at construction and read through the public final
 * field.
 */
package app.ui;

public class NativeTypeBase {
    
    public final int type;
    
    public NativeTypeBase(int type) {
        this.type = type;
    }
}
