/*
 * Holds one shared, mutable billboard version number in a static field that starts out null.
 */
package app.ui;

public final class BillboardVersionHolder {
    public static Integer version;
}
