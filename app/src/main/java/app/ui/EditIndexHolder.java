/*
 * Keeps one public int that anyone holding the reference can change in place; it starts at zero.
 */
package app.ui;

// 单值状态存储
public final class EditIndexHolder {
    public int value;
}
