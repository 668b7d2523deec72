/*
 * Holds a single static, process-wide Js2NativeEvent slot that any code may read or replace.
 */
package app.ui;

public final class BoardSharedHolder {
    public static Js2NativeEvent cachedSource;
}
