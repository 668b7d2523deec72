/*
 * Interface exposing the shared MaskDefaults singleton as the constant DEFAULT_MASK.
 */
package app.ui;

public interface  MaskConstantsHolder {
    public static final MaskDefaults DEFAULT_MASK = MaskDefaults.INSTANCE;
}
