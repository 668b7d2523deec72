/*
 * A raw BaseAction3 subtype with one shared instance exposed as INSTANCE.
 */
package app.ui;

public final class DismissAction6 extends BaseAction3 {
    public static final DismissAction6 INSTANCE = new DismissAction6();
}
