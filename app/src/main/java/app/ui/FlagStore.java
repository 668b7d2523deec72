/*
 * One mutable static boolean shared by every caller, false until assigned.
 */
package app.ui;

public final class FlagStore {
    public static boolean value;
}
