/*
 * Holds one public int constant, defaultValue, which is 0.
 */
package app.ui;

public final class IntConstantHolder {

    public static final int defaultValue = 0;
}
