/*
 * One mutable static int shared by every caller, zero until assigned.
 */
package app.ui;

public final class CounterStore {
    public static int value;
}
