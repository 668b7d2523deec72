/*
 * Holds zero as the integer status code meaning success.
 */
package app.ui;

public final class StatusCodes {

    public static final int SUCCESS_CODE = 0;
}
