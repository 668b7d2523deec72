/*
 * Log tag with a null name that only same-package code can construct.
 */
package app.ui;

/** NullLogTag：不带名称的日志标签 */
public final class NullLogTag extends LogTag8 {
    public static final int ZERO = 0;
    protected NullLogTag() { super(null); }
}
