/*
 * Holds the bit mask 1 that NewUserCheck tests in the fresco_total_opt value.
 */
package app.ui;

public final class NewUserBitHolder {
    public static final NewUserBitHolder instance = new NewUserBitHolder();
    public static final int newUserBit = 1;
}
