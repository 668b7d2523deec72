/*
 * One mutable static boolean shared by every caller, false until assigned.
 */
package app.ui;

public final class BoolStore {
    public static boolean value;
}
