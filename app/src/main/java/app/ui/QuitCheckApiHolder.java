/*
 * Stateless singleton that QuitCheckApi exposes as its CREATOR constant.
 */
package app.ui;

public final class QuitCheckApiHolder {
    public static final QuitCheckApiHolder INSTANCE = new QuitCheckApiHolder();
}
