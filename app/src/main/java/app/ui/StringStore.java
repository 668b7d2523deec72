/*
 * One mutable static String shared by every caller, null until assigned.
 */
package app.ui;

public final class StringStore {
    public static String value;
}
