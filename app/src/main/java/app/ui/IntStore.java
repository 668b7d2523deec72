/*
 * One mutable static int shared by every caller, zero until assigned.
 */
package app.ui;

public final class IntStore {
    public static int value;
}
