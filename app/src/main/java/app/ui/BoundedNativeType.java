/*
 * Limits native type codes to at most 9999, checking only after NativeTypeBase has already stored
 * the code.
 */
package app.ui;

public class BoundedNativeType extends NativeTypeBase {
    
    public BoundedNativeType(int typeCode) {
        super(typeCode);
        // Only the upper bound is checked, so 10000 throws while zero or negative codes pass.
        if (typeCode > 9999) {
            throw new IllegalArgumentException("Native type must less equal than 9999");
        }
    }
}
