/*
 * Holds one public Float constant, autoboxed from -1.0f.
 */
package app.ui;

/**
 * 默认浮点值常量
 */
public final class FloatDefaults {

    public static final Float UNSET_VALUE = -1.0f;
}
