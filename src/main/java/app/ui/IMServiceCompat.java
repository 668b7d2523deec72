/*
 * Extends IMServiceBase and adds only a constant flag of 0.
 */
package app.ui;

public final class IMServiceCompat extends IMServiceBase {

    public static final int compatFlag = 0;
}
