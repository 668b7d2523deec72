/*
 * Plain mutable record of three boolean flags and one int, all starting false or zero.
 */
package app.ui;

public final class FlagState8 {
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public int value;
}
