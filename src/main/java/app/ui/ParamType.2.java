/*
 * Value types that a field definition or ParamValue can declare.
 */
package app.ui;

/**
 * 字段类型
 */
public enum ParamType {
    String,
    Long,
    Double,
    Bool,
    Any,
    StringArray,
    LongArray
}
