/*
 * Exposes one public static array of four negative integer codes.
 */
package app.ui;

/**
 * 错误码集合
 */
public final class ErrorCodes5 {

    public static final int[] RETRY_CODES = {-201, -202, -203, -300};
}
