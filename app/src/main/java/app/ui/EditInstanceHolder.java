/*
 * Has no state and exposes an eagerly created shared instance through the static INSTANCE field.
 */
package app.ui;

// 单例
public final class EditInstanceHolder {
    public static final EditInstanceHolder INSTANCE = new EditInstanceHolder();
}
