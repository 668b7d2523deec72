/*
 * Field scope; Engine fields take values from action params.
 */
package app.ui;

/**
 * 字段作用域
 */
public enum ReportScope {
    Global,
    CallSite,
    Engine
}
