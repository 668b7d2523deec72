/*
 * One mutable static int shared by every caller, zero until assigned.
 */
package app.ui;

public final class IndexStore {
    public static int value;
}
